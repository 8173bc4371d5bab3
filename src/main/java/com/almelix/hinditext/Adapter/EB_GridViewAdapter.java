/*
 * Shows a grid of images that Universal Image Loader loads from string URIs held in a static list.
 * A placeholder drawable is shown while loading and on failure. The constructor replaces the
 * static list and records the screen size into static fields. The view holder reads those fields
 * to size each cell. A shared listener fades each URI in only the first time it finishes loading
 * in the process.
 */
package com.almelix.hinditext.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.almelix.hinditext.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class EB_GridViewAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflater;
	  /**
	   * This list is static, so constructing a new adapter changes what every existing instance of
	   * this adapter displays.
	   */
	  public static ArrayList<String> list = new ArrayList<String>();
	  private Context context;

	  private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	  ImageLoader imageLoader = ImageLoader.getInstance();
	  DisplayImageOptions options;
	  static class ViewHolder 
	  {
	    ImageView image;

	    ViewHolder(View view) 
	    {
	      image = view.findViewById(R.id.grid_img);
	      
			// Reads the static screen size, so an adapter must be constructed before any holder
			// exists. On a 1080x1920 screen each image is 540 by 640 pixels.
			image.setLayoutParams(new RelativeLayout.LayoutParams(width/2, height/3));
	    }
	  }

	  public EB_GridViewAdapter(Context context, ArrayList<String> list2)
	  {
	    list = list2;
	    this.layoutInflater = LayoutInflater.from(context);
	    this.context=context;

			// The same drawable serves as loading and failure placeholder. Results are cached in
			// memory and on disk. A corner radius of 0 keeps the corners square.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.eb_object)
					.showImageOnFail(R.drawable.eb_object)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0))
					.build();

		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		params = new LinearLayout.LayoutParams(width,height);
	  }

	  @Override
	  public int getCount() 
	  {
	    return list.size();
	  }

	  @Override
	  public Object getItem(int i) 
	  {
	    return list.get(i);
	  }

	  @Override
	  public long getItemId(int i) 
	  {
	    return i;
	  }
	  LinearLayout.LayoutParams params;
	  public static int height,width;
	  

	  @Override
	  	public View getView(int position, View convertView, ViewGroup parent) 
	  {
	    ViewHolder holder;
	    if (convertView == null) 
	    {
	      convertView = layoutInflater.inflate(R.layout.eb_grid_itemview, null);
	      holder = new ViewHolder(convertView);
	      convertView.setTag(holder);
	    } 
	    else 
	    {
	      holder = (ViewHolder) convertView.getTag();
	    }
	    

	    // The loader must be initialised before displayImage, and this is done on every bind with
	    // the default configuration.
	    ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
		imageLoader.init(configuration);
		imageLoader.displayImage(list.get(position), holder.image, options,animateFirstListener);

	    return convertView;
	  }
	  private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener
	  {

		  /**
		   * Static, so the set of already faded URIs is shared by all adapters and lasts for the
		   * process. It only grows, one entry per distinct URI.
		   */
		  static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		  @Override
		  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
		  {
			  if (loadedImage != null) 
			  {

				  ImageView imageView = (ImageView) view;
				  // A URI loaded a second time, such as on a recycled row, is shown without the
				  // 500 ms fade.
				  boolean firstDisplay = !displayedImages.contains(imageUri);
				  if (firstDisplay) 
				  {
					  FadeInBitmapDisplayer.animate(imageView, 500);
					  displayedImages.add(imageUri);
				  }
			  }
		  }
	  }

}
