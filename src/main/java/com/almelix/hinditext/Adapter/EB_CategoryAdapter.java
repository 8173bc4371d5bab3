/*
 * Binds categories to rows of eb_categoryview, showing each category's name and id text. Each row
 * gets the drawable at the same index in a separate list, so that list must be at least as long as
 * the category list. The constructor measures the screen and stores the size in static fields
 * shared by every instance.
 */
package com.almelix.hinditext.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelix.hinditext.R;
import com.almelix.hinditext.View.EB_CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class EB_CategoryAdapter extends BaseAdapter
{
	EB_CategoryItem tempCategoryItem;
	Context context;
	List<Drawable>drawableList =new ArrayList<Drawable>();
	/**
	 * These are static, so each newly constructed adapter overwrites the size seen by all others.
	 */
	static int height,width;

    ArrayList<EB_CategoryItem> categoryList;
	public EB_CategoryAdapter(Context context,ArrayList<EB_CategoryItem> categoryList,List<Drawable>drawableList)
	{
		this.context = context;
		this.categoryList = categoryList;
		this.drawableList=drawableList;
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		params = new RelativeLayout.LayoutParams(width,height);
	}
	@Override
	public int getCount() {
		return categoryList.size();
	}

	@Override
	public Object getItem(int position) {
		// No item lookup or stable ids are provided: getItem always returns null and getItemId
		// always 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	RelativeLayout.LayoutParams params;
	
	@Override
	public View getView(int pos, View convertView, ViewGroup viewgroup)
	{
		VewHolder vh;
		if(convertView==null)
		{
			tempCategoryItem=categoryList.get(pos);
		    LayoutInflater inflater=((Activity)context).getLayoutInflater();
		    convertView = inflater.inflate(R.layout.eb_categoryview, viewgroup,false);
		    vh = new VewHolder();	
			vh.categoryImage =convertView.findViewById(R.id.categoryImage);
			vh.categoryName=convertView.findViewById(R.id.categoryName);
			vh.categoryID=convertView.findViewById(R.id.categoryID);
		    convertView.setTag(vh);
		}
		else
		{
			// A recycled row reuses its holder. All three bound views are set again below, so no
			// earlier row's data stays visible.
			vh=(VewHolder)convertView.getTag();
		}
	
		// Throws IndexOutOfBoundsException if drawableList has fewer entries than categoryList.
		vh.categoryImage.setImageDrawable(drawableList.get(pos));

		vh.categoryName.setText(categoryList.get(pos).getCategoryName());
		vh.categoryID.setText(categoryList.get(pos).getCategoryID());
		
		return convertView;
	}
	

	static class VewHolder
	{
		public ImageView categoryImage;
		public TextView categoryName,categoryID,categorysubName;	
	}
}
