/*
 * Adapts a list of PaymentItem rows for the payment dialog, drawing each row in one of two styles
 * picked by listType. Callers must call setItems and setSelection before the list draws.
 * selectedCode is only stored here; the click and back listeners read it to tell which list is
 * showing. Sizes are given for a 640px-wide screen and scaled to screenWidth, and inflated rows
 * are reused through an ItemViewHolder tag.
 */
package vn.lanbevan.paymentsdk;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.util.IconCache;

import java.util.ArrayList;

import vn.lanbevan.mobo.sdk.ViewIdResources;

public class PaymentItemAdapter extends ArrayAdapter {
	ArrayList<PaymentItem> items;
	int selectedCode;
	/**
	 * Either "payment" or "inapp_google"; any other value leaves a reused row as it was, and null
	 * makes getView throw.
	 */
	String listType;
	Context context;
	int screenWidth;
	Typeface typeface;

	IconCache iconCache;
	private LayoutInflater inflater;
	
	public PaymentItemAdapter(Context context, int screenWidth) {
		super(context, LayoutIds.payment_dialog);

		this.context = context;
		// Loaded once per adapter and shared by all rows; createFromAsset throws if the font asset
		// is missing.
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue-Regular.ttf");
		this.screenWidth = screenWidth;
		
		iconCache = new IconCache(context, "Icon");

		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	// Scales a size given for a 640px-wide screen to the actual width
	private int scale(int px) {
		// Multiplies before dividing so integer division loses less: on a 1080px screen scale(90)
		// = 1080*90/640 = 151.875, truncated to 151.
		return screenWidth * px / 640;
	}

	public PaymentItem itemAt(int pos) {
		return items.get(pos);
	}

	public void setSelection(int selectedCode, String listtype) {
		this.selectedCode = selectedCode;
		this.listType = listtype;
	}

	public void setItems(ArrayList<PaymentItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be set before the list first asks for its count, or this throws
		// NullPointerException.
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return itemAt(pos);
	}

	@Override
	public View getView(int pos, View view, ViewGroup container) {
		ItemViewHolder holder;

		// New rows are inflated and sized once, then tagged with their holder; reused rows skip
		// this and only get content and visibility below.
		if (view == null) {
			view = inflater.inflate(LayoutIds.payment_item, container, false);

			holder = new ItemViewHolder();
			
			// Row height is scale(90): 90px on a 640px screen, 135px on a 960px one.
			view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale(90)));
			
			holder.title = (TextView) view.findViewById(ViewIdResources.tvMoPayTitle);
			holder.title.setTypeface(typeface);
			holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(30));
			holder.title.setTextColor(0xFFF1E579);
			holder.title.setHeight(scale(44));
			
			holder.icon = (ImageView) view.findViewById(ViewIdResources.ivMoPayIconLogo);
			holder.icon.setLayoutParams(new LinearLayout.LayoutParams(scale(60), scale(60)));

			holder.nextArrow = (ImageView) view.findViewById(ViewIdResources.ivMoPayIconNext);
			
			holder.price = (TextView) view.findViewById(ViewIdResources.tvPrice);
			holder.price.setTypeface(typeface);
			holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(30));
			holder.price.setTextColor(0xFFF1E579);
			holder.price.setHeight(scale(68));		
			holder.price.setWidth(scale(150));
			
			holder.subtitleUp = (TextView) view.findViewById(ViewIdResources.tvMoPaySubTitleUp);
			holder.subtitleUp.setTypeface(typeface);
			holder.subtitleUp.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(30));
			holder.subtitleUp.setTextColor(0xFF353434);
			holder.subtitleUp.setHeight(scale(40));
			
			holder.subtitleDown = (TextView) view.findViewById(ViewIdResources.tvMoPaySubTitleDown);
			holder.subtitleDown.setTypeface(typeface);
			holder.subtitleDown.setTextSize(TypedValue.COMPLEX_UNIT_PX,scale(20));
			holder.subtitleDown.setTextColor(0xFF9E9E9E);
			holder.subtitleDown.setHeight(scale(30));
			
			holder.subtitleRow = (RelativeLayout) view.findViewById(ViewIdResources.relaMoPaySubTitle);
            holder.titleRow = (RelativeLayout) view.findViewById(ViewIdResources.relaMopayTitle);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		// Each field one style changes is set again by the other, since a reused view may still
		// carry the other style's visibility, text or background.
		if (listType.equals("payment")) {
			holder.icon.setImageResource(items.get(pos).iconRes);
			holder.title.setText(items.get(pos).title);
			holder.price.setVisibility(View.GONE);
			
			holder.subtitleRow.setVisibility(View.GONE);
            holder.titleRow.setVisibility(View.VISIBLE);
			holder.title.setVisibility(View.VISIBLE);
			holder.nextArrow.setVisibility(View.VISIBLE);
			
			holder.price.setBackgroundResource(0);
		} else if (listType.equals("inapp_google")) {
			holder.icon.setImageResource(Drawables.sdk_aow_ico_diamon);
			holder.title.setText(items.get(pos).title);
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(items.get(pos).price);
			holder.subtitleRow.setVisibility(View.GONE);
            holder.titleRow.setVisibility(View.VISIBLE);
			
			holder.title.setVisibility(View.VISIBLE);
			holder.nextArrow.setVisibility(View.GONE);
			
			holder.price.setBackgroundResource(Drawables.sdk_aow_bkg_none_up);
		}

		return view;
	}
}
