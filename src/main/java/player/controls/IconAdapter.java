/*
 * Shows a strip of player control icons and maps each tap, by its list position, to an action on
 * the player screen. Each holder takes its icon and title from the adapter's IconItem list. Its
 * click handler casts the adapter's listener to VideoPlayerCallback and works on that callback's
 * activity: it edits the activity's item list and state flags, then calls notifyDataSetChanged on
 * the activity's iconAdapter. Position 0 switches the strip between five and ten icons, so
 * positions 5 to 9 exist only while the strip is expanded.
 */
package player.controls;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import playback.IconItem;
import playback.BrightnessDialog;
import playback.VolumeDialog;

import com.bullhead.equalizer.EqualizerFragment;

import video.master.downloader.R;

import app.handlers.SubtitleSelectionListener;
import app.handlers.PlaybackSpeedListener;
import app.handlers.VideoPlayerCallback;

public final class IconAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list read by onBindViewHolder and getItemCount; the constructor stores the caller's
     * list as given.
     */
    public ArrayList<IconItem> items;
    /**
     * Passed to every holder in onCreateViewHolder; the constructor never sets it, and while it is
     * null, taps on icons do nothing.
     */
    public ItemClickListener itemClickListener;

    /**
     * Holds one icon cell and installs a click handler that chooses the action from the holder's
     * current adapter position.
     */
    public final class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public IconViewHolder(View itemView, final ItemClickListener listener) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.playback_icon);
            title = (TextView) itemView.findViewById(R.id.icon_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Clicks are ignored when the holder has no position.
                        int position = IconViewHolder.this.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // The listener must be a VideoPlayerCallback, because every action
                            // below reaches the player, views and flags through its activity
                            // field.
                            VideoPlayerCallback callback = (VideoPlayerCallback) listener;
                            Objects.requireNonNull(callback);
                            // The position checks are separate ifs, but position is fixed for the
                            // whole click, so at most one branch runs.
                            if (position==0){

                                // Collapsing rebuilds the list from scratch with the five base
                                // icons, so position 0 goes back to the right arrow.
                                if (callback.activity.iconBarExpanded) {
                                    callback.activity.items.clear();
                                    callback.activity.items.add(new IconItem(R.drawable.ic_right, ""));
                                    callback.activity.items.add(new IconItem(R.drawable.ic_night_mode, "Night"));
                                    callback.activity.items.add(new IconItem(R.drawable.ic_pip_mode, "Popup"));
                                    callback.activity.items.add(new IconItem(R.drawable.ic_equalizer, "Equalizer"));
                                    callback.activity.items.add(new IconItem(R.drawable.ic_rotate, "Rotate"));

                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.iconBarExpanded = false;
                                } else {
                                    // Extra icons are added only when exactly the five base icons
                                    // are present. For example, 5 items become 10, and a second
                                    // expand without a collapse does not grow the list to 15.
                                    if (callback.activity.items.size() == 5) {
                                        callback.activity.items.add(new IconItem(R.drawable.ic_volume_off, "Mute"));
                                        callback.activity.items.add(new IconItem(R.drawable.ic_volume, "Volume"));
                                        callback.activity.items.add(new IconItem(R.drawable.ic_brightness, "Brightness"));
                                        callback.activity.items.add(new IconItem(R.drawable.ic_speed, "Speed"));
                                        callback.activity.items.add(new IconItem(R.drawable.ic_subtitle, "Subtitle"));
                                    }
                                    // Position 0 becomes a left arrow while expanded, so the same
                                    // cell toggles in both directions.
                                    callback.activity.items.set(position, new IconItem(R.drawable.ic_left, ""));
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.iconBarExpanded = true;

                                }
                            }if (position==1){
                                // night mode
                                if (callback.activity.nightModeOn){

                                    // Night mode shows or hides an overlay view, and the label
                                    // flips between "Night" and "Day" to name the state a tap will
                                    // switch to.
                                    callback.activity.nightModeView.setVisibility(View.GONE);
                                    callback.activity.items.set(position, new IconItem(R.drawable.ic_night_mode, "Night"));
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.nightModeOn = false;

                                }else{
                                    callback.activity.nightModeView.setVisibility(View.VISIBLE);
                                    callback.activity.items.set(position, new IconItem(R.drawable.ic_night_mode, "Day"));
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.nightModeOn = true;

                                }

                            }if (position ==2){
                                //Popup Mode
                                Rational rational = new Rational(16,9);
                                // Picture-in-picture is requested with a fixed 16:9 ratio set on
                                // the activity's shared params builder before each build.
                                callback.activity.pipParamsBuilder.setAspectRatio(rational);
                                callback.activity.enterPictureInPictureMode(callback.activity.pipParamsBuilder.build());
                            }
                            if (position == 3){

                                // The equalizer frame is only made visible here; this handler
                                // never hides it.
                                if (callback.activity.equalizerFrame.getVisibility() == View.GONE){
                                    callback.activity.equalizerFrame.setVisibility(View.VISIBLE);
                                }
                                ExoPlayer player = callback.activity.player;

                                int audioSession = player.getAudioSessionId();

                                int colorPrimary = Color.parseColor("#1A78F2");
                                // The theme color is set on a static field before the fragment is
                                // created, so it applies to equalizer fragments made after this
                                // point.
                                EqualizerFragment.themeColor = colorPrimary;

                                Bundle bundle = new Bundle();
                                // The fragment receives the player's current audio session id,
                                // which ties the equalizer to this player's audio output.
                                bundle.putInt("audio_session_id", audioSession);
                                Fragment fragment = new EqualizerFragment();
                                fragment.setArguments(bundle);

                                FragmentManager fm = callback.activity.getSupportFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                // Replacing the content of the eqFrame container means repeated
                                // taps swap the equalizer fragment instead of stacking new ones.
                                transaction.replace(R.id.eqFrame, fragment, null);
                                transaction.commit();

                                callback.activity.iconAdapter.notifyDataSetChanged();

                            }if (position == 4){
                                //rotate
                                if (callback.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                                    // The activity requests the opposite of the current
                                    // orientation. If the orientation is neither portrait nor
                                    // landscape, the tap does nothing.
                                    callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                }else if (callback.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                                    callback.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                }
                            }if (position==5){
                                //Mute
                                if (callback.activity.muted){
                                    // Muting sets the player volume to 0 and unmuting restores 1.
                                    // The icon and label swap each time, and the muted flag tracks
                                    // which one applies.
                                    callback.activity.player.setVolume(1f);
                                    callback.activity.items.set(position,new IconItem(R.drawable.ic_volume_off,"Mute"));
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.muted = false;
                                }else {
                                    callback.activity.player.setVolume(0f);
                                    callback.activity.items.set(position,new IconItem(R.drawable.ic_volume,"unMute"));
                                    callback.activity.iconAdapter.notifyDataSetChanged();
                                    callback.activity.muted = true;

                                }

                            }
                            if (position==6){

                                // Volume and brightness each open a dialog fragment under the same
                                // "dialog" tag on the activity's fragment manager.
                                new VolumeDialog().show(callback.activity.getSupportFragmentManager(),"dialog");
                                callback.activity.iconAdapter.notifyDataSetChanged();
                            }
                            if (position==7){
                                new BrightnessDialog().show(callback.activity.getSupportFragmentManager(),"dialog");
                                callback.activity.iconAdapter.notifyDataSetChanged();
                            }

                            if (position==8){
                                //playback Speed

                                final AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
                                // OK has no listener, so it only closes the dialog; the speed is
                                // applied by PlaybackSpeedListener when a choice is tapped.
                                builder.setTitle("Select PLayback Speed")
                                        .setPositiveButton("OK", null);


                                String[] items = {"0.5x", "1x Normal Speed", "1.25x", "1.5x", "2x"};
                                PlaybackSpeedListener listener= new PlaybackSpeedListener(callback);


                                // A checked index of -1 leaves no speed preselected, and the
                                // listener gets the index of the tapped entry, from 0 for "0.5x"
                                // to 4 for "2x".
                                builder.setSingleChoiceItems(items, -1, listener);
                                builder.create().show();


                            }if (position==9){

                                // The picker is limited to .srt files under a fixed storage root,
                                // and these properties are applied to the dialog before it is
                                // shown.
                                callback.activity.subtitleProperties.extensions=new String[]{".srt"};
                                callback.activity.subtitleProperties.root=new File("/storage/emulated/0");
                                callback.activity.subtitleDialog.setProperties(callback.activity.subtitleProperties);
                                callback.activity.subtitleDialog.show();
                                // The selection listener is attached after show, so the picked
                                // file reaches SubtitleSelectionListener through the same
                                // callback.
                                callback.activity.subtitleDialog.setDialogSelectionListener(new SubtitleSelectionListener(callback));

                            }

                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IconViewHolder) holder).icon.setImageResource(items.get(position).iconRes);
        ((IconViewHolder) holder).title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        // The item count follows the live list, so after a list change the strip only updates
        // through notifyDataSetChanged.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The cell layout is inflated with the adapter's stored context rather than the parent's,
        // and it is not attached to the parent yet, as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.icons_layout, viewGroup, false);
        return new IconViewHolder(view, itemClickListener);
    }

    public IconAdapter(ArrayList<IconItem> item, Context context) {
        this.items =item;
        this.context=context;
    }

    /**
     * Marker type with no methods; the holder still needs the concrete object to be a
     * VideoPlayerCallback.
     */
    public interface ItemClickListener{}

}
