package com.rs.yunstone.view.decoder;

/**
 * Decodes rectangles of a large image for SubsamplingScaleImageView: the library's region decoder
 * interface under this package's name.
 */
public interface ImageRegionDecoder extends com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder {
}
