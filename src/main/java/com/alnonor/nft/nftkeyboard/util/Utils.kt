/*
 * Stateless helpers sit in a companion object, and the @JvmStatic ones can also be called from
 * Java without an instance. They load remote images with Glide, rounding the corners of animated
 * WebP frames and optionally showing a blurred copy in a second view. They also pick a display URL
 * from a search result, size grid cells from the screen width and the item's aspect ratio, and
 * show, hide or query the soft keyboard and the system input-method settings. setUpUI walks a view
 * tree and attaches hideSoftKeyboard to touches.
 */
package com.alnonor.nft.nftkeyboard.util

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail
import com.alnonor.nft.nftkeyboard.ui.fragments.ActivityActionRunnable
import com.alnonor.nft.nftkeyboard.ui.fragments.DetailDialogs

import java.lang.ref.SoftReference

class Utils {
    companion object {

        @JvmStatic
        fun downloadAnimateImage(imageView: ImageView, url: String?, defImage : Int, radius: Int) {
            // Wrapping the rounding in WebpDrawableTransformation applies it to every frame of an
            // animated WebP, and optionalTransform skips it for resources that are not WebP
            // drawables.
            val multi: Transformation<Bitmap> = RoundedCorners(radius)

            Glide.with(imageView.context)
                .load(url)
                .error(defImage)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(multi))
                .into(imageView)
        }

        @JvmStatic
        fun downloadAnimateImage(imageView: ImageView, url: String?, defImage : Int, radius: Int, blurView: ImageView) {
            val multi: Transformation<Bitmap> = RoundedCorners(radius)

             Glide.with(imageView.context)
                .load(url)
                .error(defImage)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(multi))
                .into(object : CustomTarget<Drawable>() {

                    // With a custom target Glide no longer sets the image itself, so the drawable
                    // is set here, then turned into a bitmap, blurred through DetailDialogs'
                    // extension and shown in blurView.
                    override fun onResourceReady(resource: Drawable,
                                                 transition: Transition<in Drawable>?)
                    {
                        imageView.setImageDrawable(resource)
                        val bitmap = BlurBuilder.drawableToBitmap(resource)
                        val blurredBitmap = with(DetailDialogs) { bitmap.blur(blurView.context) }
                        blurView.setImageBitmap(blurredBitmap)
                    }

                    // Only imageView receives the error drawable built from defImage, and blurView
                    // keeps whatever it showed before.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageDrawable(errorDrawable)
                    }

                    // Nothing is released here, so both views keep their last drawables after the
                    // request is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * Images prefer the thumbnail and fall back to the full URL when the thumbnail is null or
         * empty, and GIFs always use the full URL. Content types are compared case-insensitively,
         * and any other type yields an empty string.
         */
        fun getImageURL(dataSet: SearchGIFDetail): String {
            var imageURL = ""
            if (dataSet.content_type.equals("image", true)) {
                imageURL = dataSet.image_thumbnail_url
                if (TextUtils.isEmpty(imageURL))
                    imageURL = dataSet.image_url
            } else if (dataSet.content_type.equals("gif", true)) {
                imageURL = dataSet.image_url
            }

            return imageURL
        }

        /**
         * Cycles through five tag backgrounds by position, e.g. position 7 gives 7 % 5 = 2 and
         * bg_tag_3. A negative position gives a zero or negative remainder, so it maps to bg_tag_1
         * or falls to bg_tag_5.
         */
        fun getKeywordBackgroundColor(pos: Int): Int {
            return when (pos % 5) {
                0 -> {
                    R.drawable.bg_tag_1
                }
                1 -> {
                    R.drawable.bg_tag_2
                }
                2 -> {
                    R.drawable.bg_tag_3
                }
                3 -> {
                    R.drawable.bg_tag_4
                }
                else -> {
                    R.drawable.bg_tag_5
                }
            }
        }

        @JvmStatic
        fun showMessageInToast(message: String?, context: Context) {
            // Null or empty messages are dropped, so no blank toast appears.
            if (!message.isNullOrEmpty())
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun isAppInstalled(context: Context, packageName: String): Boolean {
            val packageManager = context.packageManager
            // The app counts as installed when the package manager resolves the package, and only
            // NameNotFoundException is mapped to false.
            return try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun getSelectedLanguage(): String {
            return "english"
        }

        fun setGridWidthHeight(
            activity: SoftReference<Activity>,
            imageView: ImageView,
            rootLayout: RelativeLayout,
            alnonorWidth: Int,
            alnonorHeight: Int
        ) {
            // get screen width
            var width = 0
            var height = 0

            // Each view keeps its own params: the image view's RelativeLayout ones and the root
            // layout's from its list.
            val relativeParams = imageView.layoutParams as RelativeLayout.LayoutParams
            val drawableParams = rootLayout.layoutParams

            // If the soft reference has been cleared, the metrics keep zero widths.
            val metrics = DisplayMetrics()
            activity.get()?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            // width = (screen width - 8dp) / 2
            width = (screenWidth - (imageView.resources.displayMetrics.density * 8).toInt()) / 2

            var scale: Double = 0.0

            // Scale is height over width, and missing or non-positive dimensions leave it at 0,
            // which then falls back to a square 1.0.
            if (alnonorWidth > 0 && alnonorHeight > 0)
                scale = alnonorHeight.toDouble() / alnonorWidth


            if(scale <= 0) scale = 1.0
            // Example: width 500, alnonor 400x600 gives scale 1.5 and height 750.
            height = (width * scale).toInt()
            // The root layout and the image view get the same size, so the cell and its image
            // match.
            drawableParams.width=width
            drawableParams.height=height
            rootLayout.layoutParams = drawableParams

            relativeParams.width = width
            relativeParams.height = height
            imageView.layoutParams = relativeParams
        }

        fun setDataInClipBoard(context: Context, input: String) {
            // Copies plain text under a fixed label and confirms with a toast.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard!!.setPrimaryClip(ClipData.newPlainText("NFT Keyboard", input))
            showToast(context, "Copied successfully.")
        }

        @JvmStatic
        fun openSoftKeyboard(editText: EditText?, activity: Activity) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideSoftKeyboardDialogDismiss(activity: Activity) {
            // The Handler is bound to the calling thread's looper, and after a 1 ms delay the
            // action is run on the UI thread through ActivityActionRunnable with code 2.
            val handler = Handler()
            handler.postDelayed({
                activity.runOnUiThread(ActivityActionRunnable(activity, 2))
            }, 1)
        }

        @JvmStatic
        fun showSoftKeyboard(activity: Activity, et: EditText?) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This toggles rather than shows: SHOW_FORCED opens a hidden keyboard, and
            // HIDE_IMPLICIT_ONLY hides it only if it was shown implicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        fun setUpUI(activity: Activity, view: View) {
            if (view !is EditText) {
                // The listener returns false, so the touch still reaches the view's normal
                // handling after the keyboard is hidden, while EditTexts get no listener.
                view.setOnTouchListener { v, event ->
                    hideSoftKeyboard(activity)
                    false
                }
            }
            //If a layout container, iterate over children and seed recursion.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val innerView = view.getChildAt(i)
                    setUpUI(activity, innerView)
                }
            }
        }

        @JvmStatic
        fun hideSoftKeyboard(activity: Activity?) {
            // Returns early for a null or finishing activity, and with no focused view there is no
            // window token to hide against.
            if (activity == null || activity.isFinishing) return
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only hide if a view currently has focus
            val currentFocusedView = activity.currentFocus
            if (null != currentFocusedView) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocusedView.windowToken,
                    0
                )
            }
        }

        @JvmStatic
        fun hideSoftKeyboard(dialog: Dialog) {
            try {
                // The dialog's root decor view supplies the window token, and any failure,
                // including a missing window, is caught and only printed.
                val v = dialog.window!!.decorView.rootView
                val imm =
                    dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isAlnonorKeyboardAllowedFromSetting(context: Context): Boolean {
            var result = false
            // Here enabled means that some enabled input method's ID contains this app's package
            // name, which says nothing about whether it is the active one.
            val imeManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledIMEs = imeManager.enabledInputMethodList
            for (ime in enabledIMEs) {
                if (ime.id.contains(context.packageName)) {
                    result = true
                    break
                }
            }

            return result
        }

        fun canOpenKeyboardFragment(context: Context): Boolean {
            // True only while this app's keyboard is not yet enabled in settings.
            return !isAlnonorKeyboardAllowedFromSetting(context)
        }

        @JvmStatic
        fun isAlnonorKboardInputMethod(context: Context): Boolean {
            var ret = false
            // The active default input method is read from secure settings and compared with this
            // keyboard's fixed component name, and a missing setting gives false.
            val inputMethodName = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            if (inputMethodName != null) {
                if (inputMethodName == "com.alnonor.nft.nftkeyboard/com.alnonor.kboard.SoftKeyboard") {
                    ret = true
                }
            }

            return ret
        }

        @JvmStatic
        fun openInputmethodPicker(context: Context) {
            val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.showInputMethodPicker()
        }

        fun showToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        fun convertToCamelCase(string: String): String? {

            if (TextUtils.isEmpty(string))
                return string

            val result = StringBuilder(string.length)
            // Capitalises the first character and inserts a space before each later uppercase
            // letter, e.g. "myTagName" becomes "My Tag Name".
            result.append(Character.toUpperCase(string[0]))
            for (i in 1 until string.length) {
                // Each uppercase character is tested on its own, so a run of capitals gets a space
                // before each one, e.g. "getURL" becomes "Get U R L".
                if (Character.isUpperCase(string[i]))
                    result.append(' ')

                result.append(string[i])
            }

            return result.toString()
        }

    }
}
