/*
 * A compound view that pairs a text field for a typed captcha answer with an image of the captcha.
 * Calling refresh fetches a new Captcha on the network executor, stores it in mCaptcha and loads
 * its image into the ImageView. A caller then reads getTId and getCode together to submit the
 * answer. The image is disabled while a fetch and load are running, and it is re-enabled on every
 * load outcome or when the fetch returns null. refresh sends the current mAppId, so setAppId must
 * be called first for the id to take effect.
 */
package com.nd.sdp.uc.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.sdp.uc.R;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.ucsdkadapter.UCManager;
import com.nd.uc.ucsdkadapter.model.Captcha;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

public class InputIdentifyCodeView extends LinearLayout {

    private static final String TAG = "InputIdentifyCodeView";
    private EditText mEdtIdentifyCode;
    private ImageView mImgIdentifyCode;
    /**
     * Shared by every instance. An empty URI or a failed load shows the refresh icon, so the image
     * stays a visible tap target. Images are cached on disk but not in memory, and RGB_565 uses 2
     * bytes per pixel instead of ARGB_8888's 4.
     */
    private static DisplayImageOptions displayImageOptions;

    /**
     * Stays null until the first fetch succeeds; a failed later fetch keeps the previous captcha.
     */
    private Captcha mCaptcha = null;
    private String mAppId;

    static {
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.general_top_icon_refresh)
                .showImageOnFail(R.drawable.general_top_icon_refresh)
                .cacheOnDisk(true)
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
    }

    public InputIdentifyCodeView(Context context) {
        super(context);
        initView(context);
    }

    public InputIdentifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        // With attachToRoot set to true, the layout's children are added directly into this
        // LinearLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.uc_component_identify_code_layout, this, true);
        mEdtIdentifyCode = (EditText)this.findViewById(R.id.edt_identify_code);
        mImgIdentifyCode = (ImageView)this.findViewById(R.id.img_identify_code);

        // Neither constructor starts a fetch, so a caller must call refresh once to show the first
        // captcha; after that, tapping the image fetches a new one.
        mImgIdentifyCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void setAppId(String appId){
        mAppId = appId;
    }

    public String getTId(){
        // Returns an empty string rather than null before any captcha has been fetched.
        return mCaptcha == null ? "" : mCaptcha.getTId();
    }

    public String getCode(){
        return mEdtIdentifyCode.getText().toString();
    }

    public void refresh(){
        AsyncTask<Void, Void, Captcha> asyncTask = new AsyncTask<Void, Void, Captcha>(){

            @Override
            protected Captcha doInBackground(Void... params) {
                Captcha captcha = null;

                try {
                    // A ResourceException is only logged, leaving captcha null; onPostExecute then
                    // just re-enables the image.
                    captcha = UCManager.getInstance().getCaptcha(mAppId);
                } catch (ResourceException e) {
                    Logger.w(TAG, "refresh" + e.getMessage());
                }

                return captcha;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A disabled view ignores clicks, so taps cannot start overlapping fetches while
                // this one runs.
                mImgIdentifyCode.setEnabled(false);
            }

            @Override
            protected void onPostExecute(Captcha captcha) {
                super.onPostExecute(captcha);
                if(captcha != null){
                    // The captcha is stored before its image loads, so getTId already returns the
                    // new id even if the image load later fails.
                    mCaptcha = captcha;
                    String url = captcha.getUrl();
                    // Disk caching is enabled, so without this removal an older file cached under
                    // the same URL could be shown instead of a fresh download.
                    DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
                    ImageLoader.getInstance().displayImage(url, mImgIdentifyCode, displayImageOptions, new ImageLoadingListener(){
                        @Override
                        public void onLoadingStarted(String uri, View v){
                        }
                        @Override
                        public void onLoadingFailed(String uri, View v, FailReason failReason){
                            mImgIdentifyCode.setEnabled(true);
                        }
                        @Override
                        public void onLoadingComplete(String uri, View v, Bitmap bitmap){
                            mImgIdentifyCode.setEnabled(true);
                            // The previous answer is cleared only once the new image is actually
                            // displayed.
                            mEdtIdentifyCode.setText("");
                        }
                        @Override
                        public void onLoadingCancelled(String uri, View v){
                            mImgIdentifyCode.setEnabled(true);
                        }
                    });
                }else{
                    mImgIdentifyCode.setEnabled(true);
                }
            }

        };
        asyncTask
                .executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor());
    }

    public void hideLeftIcon() {
        // Clears every compound drawable of the field, not only the left one.
        mEdtIdentifyCode.setCompoundDrawables(null, null, null, null);
    }
}
