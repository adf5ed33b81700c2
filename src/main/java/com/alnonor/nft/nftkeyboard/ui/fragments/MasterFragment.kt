/*
 * Base fragment that loads the SessionManager singleton in onCreate and handles runtime
 * permissions. checkForMultiplePermissions keeps only the permissions not yet granted and passes
 * them to askPermission. askPermission sends them in one request under code 1001.
 * onRequestPermissionsResult matches that code and collects the denied names into a local list.
 * Subclasses can override the open helpers and the empty updateArguments hook.
 */
package com.alnonor.nft.nftkeyboard.ui.fragments

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alnonor.nft.nftkeyboard.util.SessionManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class MasterFragment : Fragment() {
    private val MULTIPLE_PERMISSION_ACCESS_REQUEST_CODE = 1001

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSessionManager = SessionManager.getInstance(requireContext())
    }

    open fun askPermission(listRequiredPermissions: MutableList<String>) {
        requestPermissions(listRequiredPermissions.toTypedArray(), MULTIPLE_PERMISSION_ACCESS_REQUEST_CODE)
    }

    /**
     * With CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
     */
    open fun checkForMultiplePermissions(listPermission: MutableList<String>){
        val listRequiredPermissions = mutableListOf<String>()
        for (permission in listPermission) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                listRequiredPermissions.add(permission)
            }
        }

        // When every permission is already granted, no request is sent.
        if (listRequiredPermissions.size > 0) {
            askPermission(listRequiredPermissions)
        }
    }

    /**
     * Needs onCreate to have run first, because it reads mSessionManager.
     */
    open fun isNeverAskAgainClicked(): Boolean{
        // The stored value is read but does not affect the result
        val neverAskAgain: String = mSessionManager.getString(SessionManager.NEVER_ASK_AGAIN_KEY)

        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MULTIPLE_PERMISSION_ACCESS_REQUEST_CODE -> {
                val perms = mutableListOf<String>()
                // grantResults is read by the same index, so each result pairs with the permission
                // at that index.
                for(i in permissions.indices){
                    val permission = permissions[i]
                    val result = grantResults[i]
                    if(result == PackageManager.PERMISSION_DENIED){
                        perms.add(permission)
                    }
                }

            }

        }
    }

    /**
     * Empty open hook that subclasses may override.
     */
    open fun updateArguments(updateBundle: Bundle?){

    }
}
