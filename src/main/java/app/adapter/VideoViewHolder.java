/*
 * Holds the container, player view, title and thumbnail of one video row. These fields are not
 * final and the constructor leaves them unset, so whoever creates the holder must assign them
 * before binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public YouTubePlayerView player;
    public TextView title;
    public ImageView thumbnail;

    public VideoViewHolder(View view) {
        super(view);
    }
}
