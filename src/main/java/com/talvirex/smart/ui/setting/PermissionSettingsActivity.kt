/*
 * Reports the camera and fine-location grant state and opens this app's system details page from
 * either row. Grants are changed on that page; this screen never requests them.
 */
package com.talvirex.smart.ui.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import com.talvirex.smart.base.BaseDatabindActivity
import com.talvirex.smart.databinding.ActivityPermisssionSettingsBinding
import com.talvirex.smart.ext.setOnClick
import permission.PermissionRequester

/**
 * 权限设置：显示相机、定位权限是否已授予，点击一行进入应用详情设置
 */
class PermissionSettingsActivity : BaseDatabindActivity<ActivityPermisssionSettingsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.cameraSettingContainer.setOnClick { openAppSettings() }
        binding.locationSettingContainer.setOnClick { openAppSettings() }
    }

    /**
     * Rechecked on each resume, so a grant changed on the details page shows when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        showStatus(binding.cameraStatus, Manifest.permission.CAMERA)
        // Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant shows as off.
        showStatus(binding.locationStatus, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun showStatus(view: TextView, permission: String) {
        // A new PermissionRequester is used only to check the grant, and no dialog is shown.
        val granted = PermissionRequester(this).hasPermission(permission)
        view.setText(if (granted) app.res.R.string.status_on else app.res.R.string.status_off)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }
}
