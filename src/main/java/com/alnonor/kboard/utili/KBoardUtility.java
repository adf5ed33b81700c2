/*
 * Helpers for a media grid: they load animated and static images into views through Glide and
 * Fresco, build query-string URLs for fetch, dashboard, suggestion and trending requests, flatten
 * grid results for display, pick background colours, size grid cells and copy files into the
 * shared MediaStore. An instance holds a context, a session-manager instance and a five-colour
 * palette filled in the constructor. Every URL builder takes its language part from
 * getQueryForLanguage, which reads the transliteration choice stored through the session manager.
 * The progress dialog is created on the first show and reused after that. getFileDir and
 * getUniqueFileName together form the file paths, so createFileInSdCard and isFileDownloaded
 * resolve the same file for the same inputs.
 */
package com.alnonor.kboard.utili;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alnonor.kboard.R;
import com.alnonor.kboard.model.AnnotationExclusionStrategy;
import com.alnonor.kboard.model.AlnonorType;
import com.alnonor.kboard.model.SearchGIFDetail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Instance methods need the context given to the constructor; the static ones (both
 * downloadAnimateImage overloads, getMimeType, getScreenWidth and isAllNullOrEmpty) can be called
 * without an instance.
 */
public class KBoardUtility {

    /**
     * Used for resources, dialogs, the content resolver and the app's external files directory.
     */
    private Context mActivity;
    /**
     * Stays null until the first showProgressDialog call creates it through setupProgressDialog;
     * after that the same dialog is reused.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Source of the stored type map and transliteration map read by getSelectedAlnonorType and
     * getTranslitearionForSelectedLanguage.
     */
    private KSessionManager mSessionManager;
    /**
     * Filled only by setDefaultColorList with five colours; getColor and setGifBGDrawable wrap
     * indexes past its size with modulo, so it must not be empty.
     */
    private List<Integer> listColors;

    /**
     * The palette is filled here, so getColor and setGifBGDrawable work as soon as the object
     * exists.
     */
    public KBoardUtility(Context context) {
        mActivity = context;
        mSessionManager = KSessionManager.getInstance(mActivity);
        setDefaultColorList();
    }

    /**
     * Uses a corner radius of 1 pixel, so the image comes out only barely rounded.
     */
    public static void downloadAnimateImage(ImageView view, String url,
                                            int defPicResId) {
        downloadAnimateImage(view, url, defPicResId, 1);
    }

    /**
     * Glide takes the request's lifecycle from the view's context, and the error drawable appears
     * only if the load fails, not while it runs. optionalTransform applies the rounded corners to
     * every frame when the loaded resource is a WebpDrawable; other resource types load without
     * that transform.
     */
    public static void downloadAnimateImage(ImageView view, String url,
                                            int defPicResId, int radiusOfCornerPixels) {
        RoundedCorners roundedCorners = new RoundedCorners(radiusOfCornerPixels);
        RequestBuilder<Drawable> builderWebpGifWithPlaceHolder = Glide.with(view.getContext())
                .load(url)
                .error(defPicResId);
        RequestBuilder<Drawable> requestOptionsRounded = builderWebpGifWithPlaceHolder
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(roundedCorners));
        requestOptionsRounded.into(view);
    }

    /**
     * If the dialog is already on screen it is dismissed and shown again, so repeated calls leave
     * one visible dialog rather than stacking several. Like any Dialog call, this must run on the
     * UI thread.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            setupProgressDialog();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden; any exception thrown by
     * dismiss is printed and swallowed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the back key and outside touches are disabled, so only hideProgressDialog closes the
     * dialog. The transparent window background leaves just the spinner and its message on screen.
     */
    private void setupProgressDialog() {
        mProgressDialog = new ProgressDialog(mActivity, R.style.TransparentProgressDialog);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The ProgressBar can be looked up only once the dialog is shown, so the tint is applied
        // in this listener; MULTIPLY blends progress_bar_color into the spinner drawable.
        mProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ProgressBar progressBar = mProgressDialog
                        .findViewById(android.R.id.progress);
                progressBar.getIndeterminateDrawable().setColorFilter(
                        mActivity.getResources().getColor(R.color.progress_bar_color),
                        PorterDuff.Mode.MULTIPLY);
            }
        });
    }

    /**
     * Capitalises the first character of the trimmed word, lowercases the rest and appends one
     * trailing space, so "hELLO" gives "Hello ". An empty or all-space input makes substring
     * throw, the trace is printed and the trimmed empty string is returned.
     */
    private String toProperCase(String s) {
        String trimmed = s.trim();

        try {
            String space = "";
            if (trimmed.length() != s.length())
                space = s.substring(0, s.charAt(trimmed.indexOf(0)));

            trimmed = trimmed.substring(0, 1).toUpperCase() + space
                    + trimmed.substring(1).toLowerCase() + " ";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trimmed;
    }

    /**
     * Delegates directly to saveFileInMediaStore, which picks the video or image collection by
     * MIME type.
     */
    public Uri addAlnonorToGallery(File videoFileTemp) {
        return saveFileInMediaStore(videoFileTemp);
    }

    /**
     * Returns null without touching MediaStore when the path is blank or no file exists there.
     */
    public Uri addAlnonorToGallery(String filePath) {

        if (!isAllNullOrEmpty(filePath)) {
            File videoFileTemp = new File(filePath);
            if (videoFileTemp.exists()) {
                return addAlnonorToGallery(videoFileTemp);
            }
        }
        return null;
    }

    /**
     * Only builds the File object and writes nothing, though getFileDir creates the folder as a
     * side effect. A blank fileName gives an empty unique name, so the result resolves to the
     * folder itself.
     */
    public File createFileInSdCard(String fileName, String extension) {
        String uniqueFileName = getUniqueFileName(fileName, extension);
        return new File(getFileDir(), uniqueFileName);
    }

    // Copies the object through Java serialization.
    public Object deepClone(Object object) {
        // The object and everything it references must be Serializable; otherwise writeObject
        // throws, the trace is printed and null is returned.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks Fresco to resize to 120 by 120 so grid thumbnails don't hold full-size bitmaps, enables
     * local thumbnail previews and starts animations as soon as they are ready. Passing the old
     * controller lets Fresco reuse it when the view is recycled. A blank url leaves the view as it
     * was.
     */
    public void downloadGIFWithPlaceHolder(String url, SimpleDraweeView mImageView) {
        if (!isAllNullOrEmpty(url)) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(120, 120))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build();

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(mImageView.getController());
            controller.setImageRequest(request)
                    .setAutoPlayAnimations(true);
            mImageView.setController(controller.build());
        }
    }

    /**
     * Loads the uri with no resize options and without autoplay, so an animated image stays on its
     * first frame unless something starts it.
     */
    public void downloadStaticGIFWithPlaceHolder(String url, SimpleDraweeView mImageView) {
        if (!isAllNullOrEmpty(url)) {
            Uri uri = Uri.parse(url);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(mImageView.getController());
            mImageView.setController(controller.build());
        }
    }

    /**
     * Items whose content_type is "grid" (in any case) and whose grid list is non-empty are
     * replaced by one deep copy per grid URL, each copy with its own grid URL set; all other items
     * pass through unchanged. Before each such grid item, except one at index 0, two blank entries
     * are inserted. For [A, G(u1,u2,u3)] the result is [A, blank, blank, G@u1, G@u2, G@u3]. A null
     * or empty input gives an empty list.
     */
    public List<SearchGIFDetail> filterListForGrid(List<SearchGIFDetail> listGIFDetail) {
        List<SearchGIFDetail> listTotalSearchDetail = new ArrayList<SearchGIFDetail>();
        if (listGIFDetail != null && !listGIFDetail.isEmpty()) {
            int count = 0;
            for (SearchGIFDetail searchGIFDetail : listGIFDetail) {
                if (!KBoardUtility.isAllNullOrEmpty(searchGIFDetail.getContent_type())
                        && searchGIFDetail.getContent_type().equalsIgnoreCase("grid")
                        && searchGIFDetail.getGrid() != null && !searchGIFDetail.getGrid().isEmpty()) {

                    // count rises for every input item, grid or not, so only a grid item at index
                    // 0 gets no blank pair. Both slots hold the same blank object.
                    if (count > 0) {
                        SearchGIFDetail blankEntry = new SearchGIFDetail();
                        blankEntry.setBlankColumn(true);
                        listTotalSearchDetail.add(blankEntry);
                        listTotalSearchDetail.add(blankEntry);
                    }

                    for (String url : searchGIFDetail.getGrid()) {
                        // Each copy is independent, so setting its grid URL leaves the original
                        // and the other copies alone; this requires SearchGIFDetail to be
                        // Serializable, since deepClone returns null otherwise.
                        SearchGIFDetail clone = (SearchGIFDetail) deepClone(searchGIFDetail);
                        clone.setGridURL(url);
                        listTotalSearchDetail.add(clone);
                    }
                } else {
                    listTotalSearchDetail.add(searchGIFDetail);
                }
                count++;
            }
        }
        return listTotalSearchDetail;
    }

    /**
     * Counts at or past the palette size wrap with modulo: with five colours, count 7 gives index
     * 2. Counts must be non-negative, because they are not wrapped and get would throw.
     */
    public int getColor(int count) {
        if (count >= listColors.size()) {
            count = count % listColors.size();
        }
        return listColors.get(count);
    }

    /**
     * baseURL must already carry a query string, since the first appended parameter starts with &.
     * Values are appended as given, without URL encoding. A null sort type falls back to latest.
     * With skip 20, limit 10 and no stored transliteration, the tail begins
     * "&skip=20&limit=10&language=english&transliteration=en". exact is false here, unlike the
     * dashboard and trending URLs.
     */
    public String getCompleteURLForFetch(String baseURL, int skip, int limit,
                                         String selectedSortType, String contractAddress) {
        StringBuilder builder = new StringBuilder(baseURL);
        builder.append("&skip=" + skip + "&limit=" + limit);
        builder.append("&" + getQueryForLanguage());
        builder.append("&content=gif,image");

        if (selectedSortType != null) {
            builder.append("&sort=" + selectedSortType);
        } else {
            builder.append("&sort=latest");
        }

        builder.append("&client=android_keyboard");
        builder.append("&exact=false");
        builder.append("&nft=true&address=" + contractAddress);

        return builder.toString();
    }

    /**
     * Same shape as getCompleteURLForFetch, but the sort is fixed to latest and exact matching is
     * on.
     */
    public String getDashboardURLForFetch(String baseURL, int skip, int limit, String contractAddress) {
        StringBuilder builder = new StringBuilder(baseURL);
        builder.append("&skip=" + skip + "&limit=" + limit);
        builder.append("&" + getQueryForLanguage());
        builder.append("&content=gif,image");
        builder.append("&client=android_keyboard");
        builder.append("&exact=true");
        builder.append("&sort=latest&nft=true&address=" + contractAddress);
        return builder.toString();
    }

    /**
     * Reads ANDROID_ID through the context passed in, not the field of the same name.
     */
    public String getDeviceId(Context mActivity) {
        return Settings.Secure.getString(mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * mkdirs runs on every call and its result is ignored, so a folder that already exists is
     * fine. If getExternalFilesDir returns null, the child path "GifBoard" is resolved against the
     * process's current directory.
     */
    public File getFileDir() {
        File mydir = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GifBoard");
        mydir.mkdirs();
        return mydir;
    }

    /**
     * Looks the file up in MediaStore by its DATA path and builds a content URI from the row id.
     * If no row matches but the file exists, it inserts a row with that path and returns the new
     * URI; otherwise it returns null. The cursor is closed on both branches.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // This base URI names the same external images collection queried above, written as
            // text, so the id appends to the matching row.
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);

                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * The extension is read from the URL or path text only, and the file is never opened:
     * "clip.mp4" gives video/mp4. An unknown or missing extension gives null, because
     * getFileExtensionFromUrl returns an empty string that maps to no type.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * A new Gson with AnnotationExclusionStrategy is built on each call. A blank response or any
     * parse error gives null, so callers must check the result.
     */
    public <T> T getParsedJSONObject(String strResponse, Class<T> object) {
        Object parsedObject = null;
        try {
            if (!isAllNullOrEmpty(strResponse)) {
                GsonBuilder builder = new GsonBuilder();
                builder.setExclusionStrategies(new AnnotationExclusionStrategy());
                Gson gson = builder.create();
                parsedObject = gson.fromJson(strResponse, object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) parsedObject;
    }

    /**
     * Always starts with language=english, because getSelectedLanguage is fixed, and always
     * appends the transliteration part, because getQueryForTranslition never returns a blank
     * string. A typical result is language=english&transliteration=te,hi.
     */
    public String getQueryForLanguage() {
        String selectLanguage = getSelectedLanguage();
        StringBuilder builder = new StringBuilder();
        builder.append("language=" + selectLanguage.toLowerCase());

        String translitQuery = getQueryForTranslition();
        if (!isAllNullOrEmpty(translitQuery)) {
            builder.append("&" + translitQuery);
        }
        return builder.toString();
    }

    /**
     * Falls back to en when nothing is stored or no language is marked true, so the parameter is
     * always present.
     */
    public String getQueryForTranslition() {
        StringBuilder builder = new StringBuilder();
        String trasliteration = getTranslitearionForSelectedLanguage();
        if (!isAllNullOrEmpty(trasliteration)) {
            builder.append("transliteration=" + trasliteration.toLowerCase());
        } else {
            builder.append("transliteration=" + "en");
        }
        return builder.toString();
    }

    /**
     * Only the keys of the stored map are read, and each is compared with the localized strings
     * all, gifs, images and videos. The all key throws away whatever was built, writes gif,image
     * and stops; other matching keys add gif, image or video, comma-separated in map iteration
     * order. When nothing is stored, the result is content=gif,image.
     */
    public String getSelectedAlnonorType() {
        AlnonorType alnonorType = (AlnonorType) mSessionManager.getObject("KULFIES_TYPE", AlnonorType.class);
        StringBuilder builder = new StringBuilder();

        if (alnonorType != null) {

            Iterator<String> keys = alnonorType.getMap().keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                if (builder.length() > 0) {
                    builder.append(",");
                }

                // getString returns text for the current locale, so stored keys match only if they
                // were saved under the same language.
                if (key.equals(mActivity.getString(R.string.all))) {
                    builder = new StringBuilder();
                    builder.append("gif,image");
                    break;
                } else if (key.equals(mActivity.getString(R.string.gifs))) {
                    builder.append("gif");
                } else if (key.equals(mActivity.getString(R.string.images))) {
                    builder.append("image");
                } else if (key.equals(mActivity.getString(R.string.videos))) {
                    builder.append("video");
                }
            }
        } else {
            builder.append("gif,image");
        }

        StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append("content=");
        try {
            contentBuilder.append(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentBuilder.toString();
    }

    /**
     * Fixed value, so every URL built here carries language=english.
     */
    public String getSelectedLanguage() {
        return "english";
    }

    // Counts the real items; a consecutive run of grid items counts as one.
    public int getSkipLength(List<SearchGIFDetail> listSearchGIFDetail) {
        // makeSkipValue is true while inside a run of grid items; the first non-grid item after
        // the run counts itself and ends the run.
        int skipLength = 0;
        boolean makeSkipValue = false;
        if (listSearchGIFDetail != null && listSearchGIFDetail.size() > 0) {
            for (int i = 0; i < listSearchGIFDetail.size(); i++) {
                SearchGIFDetail detail = listSearchGIFDetail.get(i);
                // Blank and header placeholders are not counted, and they neither start nor end a
                // grid run.
                if (detail != null && !detail.isBlankColumn() && !detail.isHeaderColumn()) {

                    // For content types [gif, grid, grid, gif, grid] the count goes 1, 2, 2, 3, 4,
                    // so the result is 4. An item with a null content type inside a run is counted
                    // but leaves the run open.
                    if (detail.getContent_type() != null
                            && detail.getContent_type().trim().equals("grid")) {
                        if (!makeSkipValue) {
                            skipLength++;
                            makeSkipValue = true;
                        }
                    } else if (makeSkipValue && detail.getContent_type() != null
                            && !detail.getContent_type().trim().equals("grid")) {
                        skipLength++;
                        makeSkipValue = false;
                    } else {
                        skipLength++;
                    }
                }
            }
        }
        return skipLength;
    }

    /**
     * Gathers codes for every entry whose value is "true" in any case (Telugu te, tamil ta, hindi
     * hi, english en), comma-separated in map iteration order. Keys are matched without regard to
     * case, and other keys add nothing. An empty string comes back when nothing is stored or
     * nothing is marked true.
     */
    public String getTranslitearionForSelectedLanguage() {

        StringBuilder builder = new StringBuilder();
        LanguageType language = (LanguageType) mSessionManager.getObject("TRANSLITERATION_LANGUAGE_OBJ_KEY",
                LanguageType.class);

        if (language != null && language.getMap() != null) {
            HashMap<String, String> translitMap = language.getMap();
            Iterator<String> keys = translitMap.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = translitMap.get(key);
                if (value.equalsIgnoreCase("true")) {
                    if (builder.toString().trim().length() > 0) {
                        builder.append(",");
                    }
                    if (key.equalsIgnoreCase("Telugu")) {
                        builder.append("te");
                    } else if (key.equalsIgnoreCase("tamil")) {
                        builder.append("ta");
                    } else if (key.equalsIgnoreCase("hindi")) {
                        builder.append("hi");
                    } else if (key.equalsIgnoreCase("english")) {
                        builder.append("en");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * No paging and no exact flag. baseURL must already carry a query string, since & is added
     * before the language part.
     */
    public String getURLForSuggestionTag(String baseURL, String contractAddress) {

        StringBuilder builder = new StringBuilder(baseURL);
        builder.append("&");
        builder.append(getQueryForLanguage());
        builder.append("&content=gif,image");
        builder.append("&client=android_keyboard");
        builder.append("&sort=latest&nft=true&address=" + contractAddress);
        return builder.toString();
    }

    /**
     * The fixed endpoint ends with ?, so the language part comes first without a leading &.
     */
    public String getURLForTrendingKeywords(String contractAddress) {

        StringBuilder builder = new StringBuilder("https://api.gifboard.example/v4/gifs/getTrendingKeywords?");
        builder.append(getQueryForLanguage());
        builder.append("&client=android_keyboard");
        builder.append("&content=gif,image");
        builder.append("&sort=latest&nft=true&address=" + contractAddress);
        builder.append("&exact=true");
        return builder.toString();
    }

    /**
     * The name comes from String.hashCode of fileName, so the same name always gives the same
     * file, which is how isFileDownloaded finds it. Hashes may be negative, giving names such as
     * -12345.gif. A blank fileName gives an empty string.
     */
    public String getUniqueFileName(String fileName, String extension) {
        if (!isAllNullOrEmpty(fileName)) {
            String hashCode = String.valueOf(fileName.hashCode());
            return hashCode + "." + extension;
        }
        return "";
    }

    /**
     * Produces GIFBOARD_te-IN/ followed by the version name and the device model in parentheses.
     * If the package lookup throws, nothing has been appended yet, so an empty string is returned.
     */
    public String getUserAgent(Context context) {
        StringBuilder builder = new StringBuilder();
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            String version = pInfo.versionName;
            builder.append("GIFBOARD_te-IN/");
            builder.append(version + " (");
            builder.append(Build.MODEL);
            builder.append(")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Width in pixels of the default display as the app sees it.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * True only when every argument is null, empty or whitespace; a single non-blank string makes
     * it false. A null array or no arguments also count as all empty. Every caller here passes one
     * string, so in practice it works as a blank check.
     */
    public static boolean isAllNullOrEmpty(String... strings) {
        boolean isAllNullOrEmpty = true;
        if (strings != null) {
            for (String str : strings) {
                if (str != null && str.trim().length() != 0) {
                    isAllNullOrEmpty = false;
                    break;
                }
            }
        }
        return isAllNullOrEmpty;
    }

    /**
     * Looks for the name that createFileInSdCard would produce. A blank name or extension returns
     * false without touching the disk.
     */
    public boolean isFileDownloaded(String fileName, String extension) {
        if (!isAllNullOrEmpty(fileName) && !isAllNullOrEmpty(extension)) {
            String uniqueFileName = getUniqueFileName(fileName, extension);
            File sdFile = new File(getFileDir(), uniqueFileName);
            if (sdFile.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the file into shared storage: video MIME types go under Movies/GifBoard, and other
     * known types go under Pictures/GifBoard. A MediaStore row is inserted first, then the bytes
     * are streamed into it in 8 KB chunks through a write descriptor. Returns null for a null file
     * or an unknown MIME type. If the copy fails after the insert, the trace is printed and the
     * inserted URI is still returned.
     */
    @NonNull
    public Uri saveFileInMediaStore(@NonNull File mSaveFile) {

        if (mSaveFile == null) {
            return null;
        }

        Uri mUri = null;
        String mimeType = getMimeType(mSaveFile.getAbsolutePath());

        if (mimeType == null) {
            return null;
        }

        if (mimeType.contains("video")) {

            ContentValues values = new ContentValues();

            values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/GifBoard");
            values.put(MediaStore.Video.VideoColumns.TITLE, mSaveFile.getName());
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, mSaveFile.getName());
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);
            // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000.
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);

            ParcelFileDescriptor pfd;

            try {
                Uri external = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                mUri = mActivity.getApplicationContext().
                        getContentResolver().insert(external, values);
                pfd = mActivity.getApplicationContext().
                        getContentResolver().openFileDescriptor(mUri, "w");
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream in = new FileInputStream(mSaveFile);

                byte[] buf = new byte[8192];
                int len;

                while ((len = in.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }

                fos.close();
                in.close();
                pfd.close();

                // values is reused here, so clear drops the insert columns and the update changes
                // only IS_PENDING, setting it to 0 to mark the item finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    values.clear();
                    values.put(MediaStore.Video.VideoColumns.IS_PENDING, 0);

                    mActivity.getApplicationContext().
                            getContentResolver().update(mUri, values, null, null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/GifBoard");
            values.put(MediaStore.Images.ImageColumns.TITLE, mSaveFile.getName());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
            // Seconds, as in the video branch.
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);

            ParcelFileDescriptor pfd;
            try {

                Uri external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                mUri = mActivity.getApplicationContext().
                        getContentResolver().insert(external, values);

                pfd = mActivity.getApplicationContext().
                        getContentResolver().openFileDescriptor(mUri, "w");

                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream in = new FileInputStream(mSaveFile);

                byte[] buf = new byte[8192];
                int len;

                while ((len = in.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }

                fos.close();
                in.close();
                pfd.close();

                // Same IS_PENDING update as the video branch, on the image row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear();
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                    mActivity.getApplicationContext().
                            getContentResolver().update(mUri, values, null, null);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return mUri;
    }

    /**
     * Five fixed colours. setGifBGDrawable depends on this size, because its switch cases 0 to 4
     * match the wrapped index.
     */
    public void setDefaultColorList() {

        listColors = new ArrayList<Integer>();
        listColors.add(Color.parseColor("#00ccff"));
        listColors.add(Color.parseColor("#00ff99"));
        listColors.add(Color.parseColor("#ff6666"));
        listColors.add(Color.parseColor("#fff35c"));
        listColors.add(Color.parseColor("#9933ff"));
    }

    public void setGifBGDrawable(SimpleDraweeView imgvwBackground, int count) {
        setGifBGDrawable(imgvwBackground, count, false);
    }

    /**
     * count -1 gives the transparent background and -100 the black one. Any other non-negative
     * count wraps by the palette size and picks one of five drawables, using the rounded-corner
     * variant when isRoundCorner is set; with five colours, count 6 wraps to 1 and picks gif_bg2.
     * The gif_overlay default is reached only by negative counts other than -1 and -100.
     */
    public void setGifBGDrawable(SimpleDraweeView imgvwBackground, int count, boolean isRoundCorner) {
        if (count == -1) {
            imgvwBackground.getHierarchy()
                    .setBackgroundImage(mActivity.getResources().getDrawable(R.drawable.gif_bg_transparent));
        } else if (count == -100) {
            imgvwBackground.getHierarchy().setBackgroundImage(mActivity.getResources().getDrawable(R.drawable.black_bg));
        } else {
            if (count >= listColors.size()) {
                count = count % listColors.size();
            }
            Drawable drawable = null;
            switch (count) {
                case 0: {
                    if (isRoundCorner) {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg1_allround);
                    } else {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg1);
                    }
                    break;
                }
                case 1: {
                    if (isRoundCorner) {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg2_allround);
                    } else {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg2);
                    }
                    break;
                }
                case 2: {
                    if (isRoundCorner) {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg3_allround);
                    } else {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg3);
                    }
                    break;
                }
                case 3: {
                    if (isRoundCorner) {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg4_allround);
                    } else {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg4);
                    }
                    break;
                }
                case 4: {
                    if (isRoundCorner) {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg5_allround);
                    } else {
                        drawable = mActivity.getResources().getDrawable(R.drawable.gif_bg5);
                    }
                    break;
                }
                default: {
                    drawable = mActivity.getResources().getDrawable(R.drawable.gif_overlay);
                    break;
                }
            }
            imgvwBackground.getHierarchy().setBackgroundImage(drawable);
        }
    }

    /**
     * Both views must already hold RelativeLayout.LayoutParams, or the casts throw. The child's
     * height is fixed to grid_def_height and the parent's to that plus margin_from_parent. When
     * both dp sizes are positive, the width scales to the item's ratio; otherwise grid_def_width
     * is used.
     */
    public void setGridCellHeight(RelativeLayout parent, View child,
                                  int defaultHeightInDP, int defaultWidthInDP) {

        RelativeLayout.LayoutParams paramSKMediaCell = (RelativeLayout.LayoutParams) child.getLayoutParams();
        RelativeLayout.LayoutParams paramParentLayout = (RelativeLayout.LayoutParams) parent.getLayoutParams();

        int defHeight = (int) mActivity.getResources().getDimension(R.dimen.grid_def_height);
        int margin_from_parent = (int) mActivity.getResources().getDimension(R.dimen.margin_from_parent);
        paramSKMediaCell.height = defHeight;

        paramParentLayout.height = defHeight + margin_from_parent;
        if ((defaultWidthInDP > 0) && (defaultHeightInDP > 0)) {
            // Both dp sizes are turned into pixels before the ratio is taken. At density 2 with a
            // 200 by 100 dp item and a 240 px cell height, this gives 400 and 200, so the width is
            // 400 * 240 / 200 = 480 px and the parent is 480 plus the margin.
            int defDensity = (int) (defaultWidthInDP * mActivity.getResources().getDisplayMetrics().density);

            int defaultHeightdenisty = (int) (defaultHeightInDP * mActivity.getResources().getDisplayMetrics().density);

            // Keeps the item's aspect ratio at the fixed cell height.
            int defWidth = defDensity * defHeight / defaultHeightdenisty;
            paramSKMediaCell.width = defWidth;
            paramParentLayout.width = defWidth + margin_from_parent;
        } else {
            paramSKMediaCell.width = (int) mActivity.getResources().getDimension(R.dimen.grid_def_width);
            paramParentLayout.width = paramSKMediaCell.width + margin_from_parent;
        }
        child.setLayoutParams(paramSKMediaCell);
        parent.setLayoutParams(paramParentLayout);
    }

    /**
     * Splits on single spaces and passes each non-blank word to toProperCase, which adds its own
     * trailing space; each empty piece left by repeated spaces adds one space. "hello  WORLD"
     * becomes "Hello  World ", keeping the trailing space. A blank input gives an empty string.
     */
    public String toCamelCase(String data) {
        StringBuffer buffer = new StringBuffer();
        if (!isAllNullOrEmpty(data)) {
            String[] splitStr = data.split(" ");
            for (String word : splitStr) {
                if (word != null
                        && word.trim().length() > 0) {
                    buffer.append(toProperCase(word));
                } else {
                    buffer.append(word);
                    buffer.append(" ");
                }
            }
        }
        return buffer.toString();
    }
}
