/*
 * request only stores the permission list. result checks the list and, if any permission is
 * missing, adds a RequestFragment holding the list and the callback; the fragment launches the
 * system request when it starts and reports back. An empty list counts as all granted, so calling
 * result without request calls back true at once.
 */
package permission

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 运行时权限申请：request(...) 指定权限，result { allGranted -> } 发起申请并回调是否全部授予。
 * 申请经由一个无界面的 Fragment 的 ActivityResult 完成。
 */
class PermissionRequester(private val activity: FragmentActivity) {

    private var permissions: Array<out String> = emptyArray()

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): PermissionRequester {
        this.permissions = permissions
        return this
    }

    fun result(callback: (Boolean) -> Unit) {
        if (permissions.all { hasPermission(it) }) {
            callback(true)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // commitNow attaches the fragment synchronously instead of waiting for a later commit
        // pass.
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name).commitNow()
    }

    class RequestFragment : Fragment() {
        var permissions: Array<out String> = emptyArray()
        var callback: ((Boolean) -> Unit)? = null

        /**
         * Registered in a field initializer because registerForActivityResult must be called
         * before the fragment is started.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // An empty result map counts as denied.
            callback?.invoke(result.isNotEmpty() && result.values.all { it })
        }

        override fun onStart() {
            super.onStart()
            if (callback != null && permissions.isNotEmpty()) {
                val requested = permissions
                // Cleared before launching, so a later onStart, such as one after the dialog
                // closes, does not ask again.
                permissions = emptyArray()
                launcher.launch(arrayOf(*requested))
            }
        }
    }
}
