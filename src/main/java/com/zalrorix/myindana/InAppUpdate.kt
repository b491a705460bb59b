package com.zalrorix.myindana

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play's in-app update, flexible flow: asks the store for an update when created, installs a
 * downloaded one on resume. Without a Play Store the query fails and nothing shows.
 */
class InAppUpdate(private val activity: Activity) : InstallStateUpdatedListener {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    init {
        appUpdateManager.registerListener(this)
        checkUpdate {}
    }

    /**
     * Starts the update flow when the store has a newer version; GlobalVar.newUpdate is set to its
     * version code, then onAvailable runs.
     */
    fun checkUpdate(onAvailable: () -> Unit) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                GlobalVar.newUpdate = info.availableVersionCode().toString()
                onAvailable()
                appUpdateManager.startUpdateFlowForResult(
                    info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE
                )
            }
        }
    }

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
        }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }

    companion object {
        const val REQUEST_CODE = 1301
    }
}
