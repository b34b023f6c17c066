/*
 * Shows the certificate-upload layout by returning its resource id to BaseActivity.
 */
package com.rs.yunstone.controller;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;

public class UploadCertificateActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_certificate;
    }
}
