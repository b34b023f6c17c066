/*
 * Capture screen. onCreate builds a CaptureManager on the barcode view and starts decoding. Each
 * lifecycle, state and permission callback is then passed on to the manager after the activity's
 * own. The torch button sends on or off to the barcode view, and the button's selected state
 * changes only when the torch listener reports back.
 */
package com.rs.yunstone.controller

import android.os.Bundle
import android.view.KeyEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityScannerBinding

/**
 * Capture screen opened by IntentIntegrator.setCaptureActivity. CaptureManager drives the camera on
 * the barcode view and returns the scan to the caller the IntentIntegrator way; the light button
 * switches the torch.
 */
class ScannerActivity : ViewBindingActivity<ActivityScannerBinding>(), DecoratedBarcodeView.TorchListener {
    /**
     * lateinit: this is set in onCreate, so the lifecycle forwards below depend on onCreate having
     * run first.
     */
    private lateinit var capture: CaptureManager

    override fun init() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        // The selected state of the light button is set only by these torch callbacks, so it
        // follows the torch's reported state rather than the tap.
        binding.bottomBar.setTorchListener(this)
        binding.btnLight.setOnClickListener { swichLight() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate, because it needs binding.bottomBar.
        capture = CaptureManager(this, binding.bottomBar)
        capture.initializeFromIntent(intent, savedInstanceState)
        // Asks the manager for a single decode, which returns its result to the caller.
        capture.decode()
    }

    /**
     * Selected means the torch is on, so a tap sends the opposite state.
     */
    private fun swichLight() {
        if (binding.btnLight.isSelected) {
            binding.bottomBar.setTorchOff()
        } else {
            binding.bottomBar.setTorchOn()
        }
    }

    override fun onTorchOn() {
        binding.btnLight.isSelected = true
    }

    override fun onTorchOff() {
        binding.btnLight.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    /**
     * Forwarded so that the manager can act on the camera permission result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The barcode view sees the key first. The activity's default handling runs only when the view
     * returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return binding.bottomBar.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
