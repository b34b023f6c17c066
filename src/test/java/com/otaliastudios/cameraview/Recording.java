package com.otaliastudios.cameraview;

import java.io.File;

/**
 * Test helper in the camera library's package: the camera finishing a recording, handed to the
 * CameraView's listeners the way the camera would (there is no camera under Robolectric).
 */
public final class Recording {
    private Recording() {
    }

    public static void finished(CameraView view, File file) {
        VideoResult.Stub stub = new VideoResult.Stub();
        stub.isSnapshot = true;
        stub.file = file;
        VideoResult result = new VideoResult(stub);
        for (CameraListener listener : view.mListeners) listener.onVideoTaken(result);
    }
}
