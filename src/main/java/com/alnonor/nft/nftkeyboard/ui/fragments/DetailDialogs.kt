package com.alnonor.nft.nftkeyboard.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail
import com.alnonor.nft.nftkeyboard.databinding.LayoutDetailBinding
import com.alnonor.nft.nftkeyboard.databinding.LayoutLongClickBinding
import com.alnonor.nft.nftkeyboard.interfaces.KeywordItemClickCallback
import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity
import com.alnonor.nft.nftkeyboard.ui.adapter.SearchKeywordsAdapter
import com.alnonor.nft.nftkeyboard.util.Constants
import com.alnonor.nft.nftkeyboard.util.Utils
import java.io.File
import java.lang.ref.SoftReference

/**
 * Utility for long press & detail dialog
 */
object DetailDialogs {
    /**
     * Dialog for detail page
     */
    lateinit var detailDialog: BottomSheetDialog
    var msg: String? = ""
    var lastMsg: String = ""
    const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1
    const val PACKAGE_WHATSAPP = "com.whatsapp"
    const val PACKAGE_TWITTER = "com.twitter.android"
    const val PACKAGE_TELEGRAM = "org.telegram.messenger"

    /**
     * @param context context used to resolve the file provider
     * @param filePath Location of the file to share
     * @param shareText Text to share along with the file
     * @param urlType URL used to determine the MIME type
     */
    private fun createShareIntent(
        context: Context,
        filePath: Uri,
        shareText: String,
        urlType: String
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = DetailDialogs.getDataType(urlType)
        // Anyways set Share Text to share
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        // Lets the receiving app read the content URI placed in EXTRA_STREAM without holding
        // storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // FileProvider throws if the file lies outside the paths configured for this
            // authority. In that case the exception is logged and the intent is sent with text
            // only.
            val uri = FileProvider.getUriForFile(
                context,
                "com.alnonor.nft.nftkeyboard.fileprovider",
                File(filePath.path)
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }

    /**
     * write file to directory defined
     * download NFT from nft to directory
     */
    @SuppressLint("Range")
    private fun downloadImage(activity: Activity, url: String, type: ActionType) {
        val directory = File(Environment.DIRECTORY_PICTURES)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val mgr =
            activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri: Uri =
            Uri.parse(url)

        val request: DownloadManager.Request =
            DownloadManager.Request(downloadUri).apply {
                setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or
                            DownloadManager.Request.NETWORK_MOBILE
                )
                    .setAllowedOverRoaming(false)
                    .setTitle(url.substring(url.lastIndexOf("/") + 1))
                    .setDescription("NFT Keyboard")
                    .setDestinationInExternalFilesDir(
                        activity,
                        directory.toString(),
                        fileName
                    )
            }
        // The returned id is the only link to this download, and the query below filters on it.
        val downloadId = mgr.enqueue(request)
        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterById(downloadId)
        // Polls DownloadManager on a background thread so the UI is not blocked. A successful
        // status ends the loop and records the local path; a failed one ends it with no path, and
        // a download that is gone (cancelled) ends the thread. Every other status just refreshes
        // the message and polls again.
        Thread(Runnable {
            var downloading = true
            var path: String = ""
            while (downloading) {
                val cursor: Cursor = mgr.query(query)
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return@Runnable
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    downloading = false
                    path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    downloading = false
                }
                // The status column is read again here, so the message reflects the same row the
                // success check just saw.
                msg = statusMessage(
                    url,
                    directory,
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                )

                // A toast is shown only when the status text changes, so repeated "Downloading..."
                // polls produce one toast rather than one per pass.
                if (msg != lastMsg) {
                    // Toasts must be shown on the UI thread, and this code runs on the polling
                    // thread.
                    activity.runOnUiThread(ActivityActionRunnable(activity, 0))
                    // msg is nullable, so it falls back to an empty string to fit the non-null
                    // lastMsg used in the comparison above.
                    lastMsg = msg ?: ""
                }
                // The cursor is closed on every pass because each pass opens a new query.
                cursor.close()
            }
            // Only a successful status leaves a path: the COLUMN_LOCAL_URI value for the finished
            // download. A failed one has shown its message and shares nothing.
            if (path.isEmpty()) return@Runnable
            onFileDownloadComplete(
                activity, url, path,
                type
            )
        }).start()
    }

    /**
     * @param activity instance of activity reference
     * @param filePath Location of the downloaded file
     * @param url File URL
     * @param shareType Type of content to share
     * @param type Type of action to perform
     */
    private fun genericShare(
        activity: Activity,
        filePath: Uri,
        url: String,
        shareType: String,
        type: ActionType
    ) {
        val share = createShareIntent(activity, filePath, url, shareType)
        // createShareIntent already received url as its share text, so this sets the same value
        // again.
        share.putExtra(Intent.EXTRA_TEXT, url)
        val mimeType: String = DetailDialogs.getDataType(shareType)
        // createShareIntent already applied the same MIME type from the same hint, so this leaves
        // the type unchanged.
        share.setType(mimeType)
        if (type == ActionType.GENERIC) {
            // Request code 101 is the one used for every share, with or without a chooser.
            activity.startActivityForResult(
                Intent.createChooser(share, "Select App to Share"),
                101
            )
        } else {
            // Pinning the package skips the chooser. If that app cannot handle the intent,
            // startActivityForResult throws, and the catch below shows the error toast.
            if (type == ActionType.WHATSAPP) {
                share.setPackage(PACKAGE_WHATSAPP)
            } else if (type == ActionType.TELEGRAM) {
                share.setPackage(PACKAGE_TELEGRAM)
            } else if (type == ActionType.TWITTER) {
                share.setPackage(PACKAGE_TWITTER)
            }
            try {
                activity.startActivityForResult(share, 101)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Utils.showToast(activity, activity.getString(R.string.msg_error))
            }
        }
    }

    /**
     * Helper method returning the MIME type of a file based on its URL extension
     * @param url URL to extract type
     */
    private fun getDataType(url: String?): String {
        var datatype = "text/plain"
        if (url != null) {
            // Checks run in order and the first match wins. They use contains rather than an exact
            // suffix, so ".mpeg" is caught by the ".mpeg" check before any later one.
            if (url.contains(".wav") || url.contains(".mp3")) {
                datatype = "audio/x-wav"
            } else if (url.contains(".gif")) {
                datatype = "image/gif"
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                datatype = "image/*"
            } else if (!url.contains(".txt")) {
                if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(
                        ".mpe"
                    ) || url.contains(".mp4") || url.contains(".avi")
                ) {
                    datatype = "video/*"
                }
            }
        }
        return datatype
    }

    /**
     * @param activity instance of activity reference
     * @param url File URL
     * @param path Location of the downloaded file
     * @param type Type of action to perform
     */
    private fun onFileDownloadComplete(
        activity: Activity,
        url: String,
        path: String,
        type: ActionType
    ) {
        // The caller runs on the polling thread, and starting share activities or showing toasts
        // needs the UI thread, so the work is posted there.
        activity.runOnUiThread {
            onFileDownloadCompleted(
                url,
                path,
                activity,
                type
            )
        }
    }

    /**
     * @param bottomSheet bottom sheet layout reference
     * Helper method for set the full height of bottom sheet
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Maps a DownloadManager status code to user text. Pending and running share one message, and
     * any unknown code falls to the last branch.
     */
    private fun statusMessage(url: String, directory: File, status: Int): String {
        var msg = ""
        when (status) {
            DownloadManager.STATUS_FAILED -> {
                msg = "Download has been failed, please try again"
            }
            DownloadManager.STATUS_PAUSED -> msg = "Paused"
            DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> msg = "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> msg = "NFT downloaded successfully"
            else -> msg = "There's nothing to download"
        }
        return msg
    }

    /**
     * @param path path where images will be saved
     * @param name name of the image
     * Builds the gallery content values for the downloaded file
     */
    fun addToGallery(path: String, name: String) {
        val values = ContentValues()
        values.put(
            MediaStore.Images.ImageColumns.RELATIVE_PATH,
            path
        )
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*")
        // IS_PENDING set to 1 marks a MediaStore entry as still being written.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
    }

    /**
     * @param context instance of activity reference
     * @param imageUrl NFT url to download
     * @param type Type of action to perform
     * Ask write external storage permission on Android Pie and below before downloading
     */
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("ObsoleteSdkInt")
    fun askPermissions(context: Activity, imageUrl: String, type: ActionType) {
        // Runtime WRITE_EXTERNAL_STORAGE is only checked on API 28 and below. On newer versions
        // the download starts straight away.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The rationale dialog is shown only after the user has declined once. Either
                // branch only sends the request, and the download does not start here; the result
                // arrives with request code MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    AlertDialog.Builder(context)
                        .setTitle("Permission required")
                        .setMessage("Permission required to download NFTs")
                        .setPositiveButton("Accept",
                            DialogInterface.OnClickListener { di, _ ->
                                ActivityCompat.requestPermissions(
                                    context,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                                )
                                di.dismiss()
                            }).setNegativeButton(
                            "Deny"
                        ) { di, _ ->
                            di.cancel()
                        }
                        .show()
                } else {
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                    )
                }
            } else {
                downloadImage(
                    context, imageUrl,
                    type
                )
            }
        } else {
            downloadImage(
                context, imageUrl,
                type
            )
        }
    }

    /**
     * @param context instance of Context reference
     * @return blurred image
     * For Blur NFT image in Long Press Dialog
     */
    fun Bitmap.blur(context: Context): Bitmap? {
        // The output is a mutable copy, so the receiver bitmap is left untouched and the copy can
        // be written into by copyTo.
        val outputBitmap = copy(config!!, true)
        val renderScript = RenderScript.create(context)
        val tmpIn = Allocation.createFromBitmap(renderScript, this)
        val tmpOut = Allocation.createFromBitmap(renderScript, this)
        //Intrinsic Gausian blur filter
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setInput(tmpIn)
        // 25f is the largest radius ScriptIntrinsicBlur accepts; larger values throw.
        theIntrinsic.setRadius(25f)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        theIntrinsic.destroy()
        tmpIn.destroy()
        tmpOut.destroy()
        renderScript.destroy()
        return outputBitmap
    }

    /**
     * Show long press dialog
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     */
    fun showLongPressDialog(activity: MainActivity, dataSet: SearchGIFDetail) {
        // Both dialogs share the detailDialog field. A new one is built only if none exists yet or
        // the current one is hidden, so a second tap never stacks dialogs.
        if (!::detailDialog.isInitialized || !detailDialog.isShowing) {
            val longPressDialogBinding =
                LayoutLongClickBinding.inflate(activity.layoutInflater)
            detailDialog = BottomSheetDialog(activity)
            detailDialog.setContentView(longPressDialogBinding.root)
            longPressDialogBinding.tvSetProfilePic.visibility = View.GONE
            Utils.downloadAnimateImage(
                longPressDialogBinding.ivNFT,
                Utils.getImageURL(dataSet),
                R.drawable.bg_black_21,
                activity.resources.getDimension(R.dimen.radius_image).toInt(),
                longPressDialogBinding.ivBg
            )
            // With collapsing skipped, a swipe down dismisses the sheet instead of stopping at a
            // half-height state.
            detailDialog.behavior.setSkipCollapsed(true)
            // The listener must be set before show so that it runs for this showing.
            detailDialog.setOnShowListener(DialogShowListener.firstShowListener)
            detailDialog.show()
        }
    }

    /**
     * Show NFT detail dialog
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     */
    fun showNFTDetailDialog(activity: MainActivity, dataSet: SearchGIFDetail) {
        if (!::detailDialog.isInitialized || !detailDialog.isShowing) {
            val applicationContext = activity.applicationContext
            val detailDialogBinding =
                LayoutDetailBinding.inflate(activity.layoutInflater)
            detailDialog = BottomSheetDialog(activity)
            detailDialog.setContentView(detailDialogBinding.root)
            // The listener is registered before show so the expand in onDetailDialogShow takes
            // effect on first display.
            detailDialog.setOnShowListener(DialogShowListener.secondShowListener)
            detailDialog.show()
            Utils.downloadAnimateImage(
                detailDialogBinding.ivNFT,
                Utils.getImageURL(dataSet),
                R.drawable.bg_black_21,
                activity.resources.getDimension(R.dimen.radius_image).toInt()
            )
            val keywordsAdapter: SearchKeywordsAdapter = SearchKeywordsAdapter(
                applicationContext,
                SoftReference<Activity>(activity),
                object : KeywordItemClickCallback {
                    override fun onKeywordClicked(item: String) {
                        // The sheet is dismissed first so the search results fragment is not
                        // covered by it.
                        detailDialog.dismiss()
                        val fragment = SearchResultsFragment.getInstance()
                        val bundle = Bundle()
                        bundle.putString(Constants.BUNDLE_SEARCH_KEYWORD, item)
                        fragment.arguments = bundle
                        activity.showFragment(fragment)
                    }
                })
            detailDialogBinding.tvName.setText(dataSet.name)
            detailDialogBinding.rvKeywords.layoutManager =
                LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            detailDialogBinding.rvKeywords.adapter = keywordsAdapter
            keywordsAdapter.addData(dataSet.category)
            keywordsAdapter.notifyDataSetChanged()
            // The keyword row is hidden when the list of categories is empty, so no blank strip is
            // left.
            if (dataSet.category.isEmpty()) {
                detailDialogBinding.rvKeywords.visibility = View.GONE
            } else {
                detailDialogBinding.rvKeywords.visibility = View.VISIBLE
            }
            detailDialogBinding.ivCopy.setOnClickListener(ContextDetailClickListener(activity, dataSet, applicationContext))
            detailDialogBinding.ivDownload.setOnClickListener(GifDetailClickListener(activity, dataSet, 0))
            detailDialogBinding.ivShare.setOnClickListener(GifDetailClickListener(activity, dataSet, 1))
            detailDialogBinding.ivTwitter.setOnClickListener(GifDetailClickListener(activity, dataSet, 2))
            detailDialogBinding.ivTelegram.setOnClickListener(GifDetailClickListener(activity, dataSet, 3))
            detailDialogBinding.ivWhatsapp.setOnClickListener(ContextDetailClickListener(applicationContext, activity, dataSet))
        }
    }

    /**
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param context context used for the clipboard
     * @param view view on which action is applied
     * Copy the NFT share url
     */
    @JvmStatic
    fun copyShareUrl(
        activity: MainActivity,
        dataSet: SearchGIFDetail,
        context: Context,
        view: View
    ) {
        activity.logEventTracker.logShareEvent(dataSet, "Copy", "")
        val immutableUrl = dataSet.share_url
        Utils.setDataInClipBoard(context, immutableUrl)
    }

    /**
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param view view on which action is applied
     * Download Selected NFT
     */
    @JvmStatic
    fun onDownloadClick(activity: MainActivity, dataSet: SearchGIFDetail, view: View) {
        activity.logEventTracker.logShareEvent(dataSet, "Download", "")
        val url = dataSet.share_url
        DetailDialogs.askPermissions(activity, url, DetailDialogs.ActionType.DOWNLOAD)
    }

    /**
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param view view on which action is applied
     * Share NFT with all the apps selected
     */
    @JvmStatic
    fun onShareClick(activity: MainActivity, dataSet: SearchGIFDetail, view: View) {
        activity.logEventTracker.logShareEvent(dataSet, "Share", "")
        val url = dataSet.share_url
        DetailDialogs.askPermissions(activity, url, DetailDialogs.ActionType.GENERIC)
    }

    /**
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param view view on which action is applied
     * Share NFT directly on twitter
     */
    @JvmStatic
    fun onTwitterClick(activity: MainActivity, dataSet: SearchGIFDetail, view: View) {
        activity.logEventTracker.logShareEvent(dataSet, "Twitter", "")
        val url = dataSet.share_url
        DetailDialogs.askPermissions(activity, url, DetailDialogs.ActionType.TWITTER)
    }

    /**
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param view view on which action is applied
     * Share NFT directly on telegram
     */
    @JvmStatic
    fun onTelegramClick(activity: MainActivity, dataSet: SearchGIFDetail, view: View) {
        activity.logEventTracker.logShareEvent(dataSet, "Telegram", "")
        val url = dataSet.share_url
        DetailDialogs.askPermissions(activity, url, DetailDialogs.ActionType.TELEGRAM)
    }

    /**
     * @param context instance of application context reference
     * @param activity instance of activity reference
     * @param dataSet GIF Detail Object
     * @param view view on which action is applied
     * Share NFT directly on whatsapp
     */
    @JvmStatic
    fun onWhatsappClick(
        context: Context,
        activity: MainActivity,
        dataSet: SearchGIFDetail,
        view: View
    ) {
        // The WhatsApp check comes before logging, so no share event is recorded when WhatsApp is
        // missing.
        if (Utils.isAppInstalled(context, PACKAGE_WHATSAPP)) {
            activity.logEventTracker.logShareEvent(dataSet, "WhatsApp", "")
            val url = dataSet.share_url
            DetailDialogs.askPermissions(activity, url, DetailDialogs.ActionType.WHATSAPP)
        } else {
            Utils.showToast(
                context,
                context.getString(R.string.plz_install_whatsapp)
            )
        }
    }

    /**
     * Expand the long press bottom sheet to full height when shown
     */
    @JvmStatic
    fun onLongPressDialogShow(di: DialogInterface) {
        val d: BottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: View? =
            d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            // The height is set to MATCH_PARENT before expanding, so the expanded state fills the
            // screen instead of wrapping the content.
            DetailDialogs.setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Expand the detail bottom sheet when shown
     */
    @JvmStatic
    fun onDetailDialogShow(di: DialogInterface) {
        val d: BottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: View? =
            d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * @param activity instance of activity reference
     * @param url Share URL of the file
     * @param path Path of the file on device
     * @param type Type of action to perform
     */
    fun onFileDownloadCompleted(
        url: String,
        path: String,
        activity: Activity,
        type: ActionType
    ) {
        val urlForType = url.substring(url.lastIndexOf("."))
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val filePath = Uri.parse(path)
        try {
            DetailDialogs.addToGallery(filePath.path!!, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DetailDialogs.genericShare(
            activity,
            filePath,
            url,
            urlForType,
            type
        )
    }

    /**
     * Type of action to perform
     */
    enum class ActionType {
        /**
         * DOWNLOAD and any type other than the three named apps fall through genericShare without
         * a package being set.
         */
        WHATSAPP, TWITTER, TELEGRAM, GENERIC, DOWNLOAD
    }

    /**
     * Show download toast on download event
     * @param activity instance of activity reference
     */
    @JvmStatic
    fun showDownloadToast(activity: Activity) {
        // This reads the shared msg at the moment the toast runs, which may be newer than the
        // value that triggered it.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
