/*
 * Backs the wallpaper grid with one cell per image URL, each loaded by Glide into the cell's
 * ImageView. A tap first calls showInterstitial on the hosting activity and then starts
 * WallpaerPagerActivity with the tapped position and the whole URL list. The context passed in
 * must therefore be a SecongPage, or the cast in the click listener throws ClassCastException. The
 * list is kept by reference, and its size is the item count.
 */
package com.fennovia.donttouchmyphone;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per wallpaper URL; a tap opens the pager at that wallpaper.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Context context;
    ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageWallpaper);

        // The listener is set again on every bind because recycled holders move between positions,
        // and it reads getAdapterPosition at tap time instead of capturing the bound position.
        holder.imageWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // counts the tap, and shows the interstitial on every second one
                ((SecongPage) context).showInterstitial();

                Intent intent = new Intent(context, WallpaerPagerActivity.class);
                // the keys that WallpaerPagerActivity reads
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imgArrylist);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageWallpaper;

        public ViewHolder(View itemView) {
            super(itemView);
            imageWallpaper = itemView.findViewById(R.id.imageWallpaper);
        }
    }
}
