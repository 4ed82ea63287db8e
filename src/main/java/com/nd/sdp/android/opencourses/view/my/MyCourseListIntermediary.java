/*
 * Supplies the rows for the my-courses RecyclerView through the header/footer adapter. It holds
 * the CourseResource list, creates one row view type, and fills each row with cover, title,
 * description, learner count and a price label. MyCourseListFragment clears and appends data here,
 * then notifies the adapter, and uses getItemCount as the load-more offset.
 */
package com.nd.sdp.android.opencourses.view.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.model.CourseResource;
import com.nd.sdp.android.opencourses.view.widget.RecyclerViewHeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListIntermediary implements RecyclerViewHeaderFooterAdapter.IRecyclerViewIntermediary<MyCourseListIntermediary.SimpleViewHolder> {


	private Context mContext;
	/**
	 * Starts as an empty list so clearData, addData and getItemCount work before any data arrives.
	 */
	private List<CourseResource> mData = new ArrayList<>();

	public MyCourseListIntermediary(Context context) {
		this.mContext = context;
	}

	/**
	 * Replaces the list reference. With null, getItemCount returns 0 and getItem returns null,
	 * while clearData and addData need a non-null list.
	 */
	void setData(List<CourseResource> data) {
		mData = data;
	}

	List<CourseResource> getData() {
		return mData;
	}

	public void clearData() {
		mData.clear();
	}

	public void addData(List<CourseResource> data) {
		// Appends in order, so a load-more page follows the rows already shown.
		mData.addAll(data);
	}

	@Override
	public SimpleViewHolder getViewHolder(ViewGroup viewGroup, int type) {
		return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ele_oc_list_item_my, viewGroup, false));
	}

	@Override
	public void populateViewHolder(SimpleViewHolder viewHolder, int position) {
		CourseResource courseResource = getItem(position);
		if (courseResource != null) {
			populateView(viewHolder, courseResource);
		}
	}

	private void populateView(SimpleViewHolder viewHolder, CourseResource courseResource) {
		if (courseResource != null) {
			// Glide shows the placeholder drawable until the cover URL has loaded.
			Glide.with(mContext).load(courseResource.getCoverUrl()).placeholder(R.drawable.ele_oc_item_list_defaut_icon).into(viewHolder.mIvCover);
			viewHolder.mTvTitle.setText(courseResource.getTitle());
			viewHolder.mTvDescription.setText(courseResource.getDescription());
			// The user count is joined directly to the suffix string resource.
			viewHolder.mTvAttendCount.setText(courseResource.getUserCount() + mContext.getString(R.string.ele_oc_study_num));
			CourseResource.Commodity commodity = courseResource.getCommodity();
			// With no commodity, the price label is left empty.
			if (commodity == null) {
				viewHolder.mTvPrice.setText(null);
			} else {
				if (commodity.isFree()) {
					viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color.ele_oc_free_text));
					viewHolder.mTvPrice.setText(R.string.ele_oc_free);
				} else {
					CourseResource.Commodity.Price priceInfo = commodity.getPrice();
					String price = null;
					if (priceInfo != null) {
						// The first non-empty of cash, emoney and gold is used; for example, empty
						// cash and an emoney of 5 shows 5. If none is set, or there is no price
						// object, the label is empty.
						if (!TextUtils.isEmpty(priceInfo.getChannelCash())) {
							price = priceInfo.getChannelCash();
						} else if (!TextUtils.isEmpty(priceInfo.getChannelEmoney())) {
							price = priceInfo.getChannelEmoney();
						} else if (!TextUtils.isEmpty(priceInfo.getChannelGold())) {
							price = priceInfo.getChannelGold();
						}
					}
					// Paid rows set the regular accent color here, because a reused row may still
					// carry the free color set above.
					viewHolder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color.ele_oc_color14));
					viewHolder.mTvPrice.setText(price);
				}
			}

		}
	}

	@Override
	public int getItemViewType(int position) {
		// All rows share one view type, so any recycled holder fits any position.
		return 0;
	}

	@Override
	public int getItemCount() {
		return getData() == null ? 0 : getData().size();
	}

	@Override
	public CourseResource getItem(int position) {
		// A position outside the list makes List.get throw IndexOutOfBoundsException.
		return getData() == null ? null : getData().get(position);
	}

	/**
	 * Looks up the row's child views once, when the row is inflated, so binding does not search
	 * the view tree again.
	 */
	class SimpleViewHolder extends RecyclerView.ViewHolder {
		ImageView mIvCover;

		TextView mTvTitle;

		TextView mTvDescription;

		TextView mTvAttendCount;

		TextView mTvPrice;

		View mViewItemClick;

		SimpleViewHolder(View itemView) {
			super(itemView);
			mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);
			mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
			mTvDescription = (TextView) itemView.findViewById(R.id.tv_description);
			mTvAttendCount = (TextView) itemView.findViewById(R.id.tv_attend_count);
			mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
			mViewItemClick = itemView.findViewById(R.id.view_item_click);
		}
	}

}
