/*
 * Supplies ViewPager pages from a JSON array in three modes picked by type: 0 and 1 show a banner
 * image loaded with Glide from a URL nested in each item, and any other value shows an instruction
 * step with a localized title, a description and a bundled picture. Mode 1 also attaches a
 * ClickHandler to the image, and modes 1 and other expect the context to be ActivityHome and
 * ActivityInstruction respectively. instantiateItem adds the inflated page to the pager and
 * returns that same view as the page key, which is why destroyItem removes it directly and
 * isViewFromObject compares by identity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityInstruction;

import app.click.ClickHandler;
import app.track.TaggedHolder;
import app.util2.ApiUtils;
import app.util2.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * Holds the page last inflated by instantiateItem or last marked primary by setPrimaryItem,
     * whichever ran later; the pager can build neighbouring pages after choosing the primary one,
     * so this field does not always refer to the visible page.
     */
    public ViewGroup layout;
    public final Context context;
    public final JSONArray items;
    public final int type;

    public BannerPagerAdapter(Context context, JSONArray items, int type) {
        super();
        this.type = type;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object object) {
        switch (this.type) {
            case 0:
                pager.removeView((View) object);
                return;
            case 1:
                pager.removeView((View) object);
                return;
            default:
                pager.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount() {
        int count;
        // items is read without a null check, so it must be non-null whatever the mode; the page
        // count is the array length in every mode.
        switch (this.type) {
            case 0:
                count = items.length();
                break;
            case 1:
                count = items.length();
                break;
            default:
                count = items.length();
        }

        return count;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        boolean same;
        switch (this.type) {
            case 0:
                same = view == object;
                break;
            case 1:
                same = view == object;
                break;
            default:
                same = view == object;
        }

        return same;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        switch (this.type) {
            case 0:
                layout = (ViewGroup) object;
                return;
            case 1:
                layout = (ViewGroup) object;
                return;
            default:
                layout = (ViewGroup) object;
                return;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        switch (this.type) {
            case 0: {
                Context bannerContext = context;

                try {
                    layout = (ViewGroup) LayoutInflater.from(bannerContext).inflate(R.layout.item_banner, pager, false);
                    TaggedHolder.getInstance().applyFontToView(bannerContext, layout, 1);
                    JSONObject item = items.getJSONObject(position);
                    ImageView image = (ImageView) layout.findViewById(R.id.iv_banner);
                    // Modes 0 and 1 read the image URL from the same nested object but under
                    // different keys.
                    String imageUrl = item.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[10]);
                    // Glide crops the image to fill the view and skips its fade animation; the
                    // image arrives asynchronously, after the page has been added.
                    com.bumptech.glide.Glide.with(bannerContext).load(imageUrl).centerCrop().dontAnimate().into(image);
                    // The page is added only when every step above succeeded; an exception skips
                    // the add, but the method still returns layout.
                    pager.addView(layout);
                } catch (Exception ex) {
                    ex.getMessage();
                }

                return layout;
            }
            case 1: {
                // This cast sits outside the try block, so a mode 1 adapter built with a context
                // other than ActivityHome throws ClassCastException here.
                ActivityHome home = (ActivityHome) context;

                try {
                    layout = (ViewGroup) LayoutInflater.from(home).inflate(R.layout.item_banner, pager, false);
                    TaggedHolder.getInstance().applyFontToView(home, layout, 1);
                    JSONObject item = items.getJSONObject(position);
                    ImageView image = (ImageView) layout.findViewById(R.id.iv_banner);
                    // The click goes to ClickHandler with this adapter, code 7 and the whole
                    // banner item.
                    image.setOnClickListener(new ClickHandler(this, 7, item));
                    String imageUrl = item.getJSONObject(AppConstants.strings[9]).getString(AppConstants.strings[144]);
                    com.bumptech.glide.Glide.with(home).load(imageUrl).centerCrop().dontAnimate().into(image);
                    pager.addView(layout);
                } catch (Exception ex) {
                    ex.getMessage();
                }

                return layout;
            }
            default: {
                AppCompatActivity instruction = (ActivityInstruction) context;

                try {
                    // The stored language code becomes the suffix of the text keys; an empty value
                    // falls back to "en", so the title key becomes the base key plus "_en".
                    String language = ApiUtils.readDecryptedFile(instruction, AppConstants.strings[6]);
                    layout = (ViewGroup) LayoutInflater.from(instruction).inflate(R.layout.item_instuction, pager, false);
                    ImageView image = (ImageView) layout.findViewById(R.id.iv_instruction);
                    // On tablets the picture height is replaced by the value from
                    // ApiUtils.getExtraLargeWidth; phones keep the height from the layout.
                    if (ApiUtils.isTablet(instruction)) {
                        image.getLayoutParams().height = ApiUtils.getExtraLargeWidth(instruction);
                    }

                    JSONObject item = items.getJSONObject(position);
                    TextView title = (TextView) layout.findViewById(R.id.tv_title);
                    TextView des = (TextView) layout.findViewById(R.id.tv_des);
                    TaggedHolder.getInstance().applyFontToView(instruction, title, 3);
                    TaggedHolder.getInstance().applyFontToView(instruction, des, 1);
                    title.setText(item.getString(AppConstants.strings[18] + "_" + (language.isEmpty() ? "en" : language)));
                    des.setText(item.getString(AppConstants.strings[151] + "_" + (language.isEmpty() ? "en" : language)));
                    // The step number picks one of five bundled pictures; a value outside 1 to 5
                    // leaves the layout's own image, and a missing or non-numeric step throws, so
                    // the page is not added.
                    int step = item.getInt(AppConstants.strings[7]);
                    switch (step) {
                        case 1:
                            image.setImageDrawable(instruction.getResources().getDrawable(R.drawable.img_instru_one));
                            break;
                        case 2:
                            image.setImageDrawable(instruction.getResources().getDrawable(R.drawable.img_instru_two));
                            break;
                        case 3:
                            image.setImageDrawable(instruction.getResources().getDrawable(R.drawable.img_instru_three));
                            break;
                        case 4:
                            image.setImageDrawable(instruction.getResources().getDrawable(R.drawable.img_instru_four));
                            break;
                        case 5:
                            image.setImageDrawable(instruction.getResources().getDrawable(R.drawable.img_instru_five));
                    }

                    pager.addView(layout);
                } catch (Exception ex) {
                    ex.getMessage();
                }

                return layout;
            }
        }
    }
}
