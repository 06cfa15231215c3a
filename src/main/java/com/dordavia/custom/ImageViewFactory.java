/*
 * Creates an ImageView stretched with FIT_XY and asks Picasso to load the url into it; Picasso
 * fills it later. The method returns null if creating the view or starting the load throws.
 */
package com.dordavia.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageViewFactory {

	public static View loadImageView(final Context context, final String url) {
		ImageView imageView = null;
		try {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Picasso.with(
					context).load(url).into(imageView);
		} catch (Exception e) {
			imageView = null;
		}
		return imageView;
	}

}
