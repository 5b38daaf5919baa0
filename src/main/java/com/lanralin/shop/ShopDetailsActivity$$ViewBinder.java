/*
 * Connects ShopDetailsActivity's annotated view fields and its single click handler to the
 * inflated layout. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. For each id listed in clickCK's @OnClick
 * annotation it also attaches a debounced listener that forwards to target.clickCK. unbind later
 * clears the same fields, so the activity must not read them after unbinding. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another type, makes bind
 * fail instead of leaving a field null.
 */
package com.lanralin.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanralin.R;

/**
 * Generic over T, so one binder serves ShopDetailsActivity and any subclass. It assigns the
 * package-private fields of the target directly, which only compiles from the same package.
 */
public class ShopDetailsActivity$$ViewBinder<T extends ShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Runs when ShopDetailsActivity calls ButterKnife.bind(this) right after setContentView. In
	 * that call source is the activity itself, and the Finder searches its view hierarchy.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each block reads it only between its own
		// findRequiredView and the next reassignment.
		View view;
		// findRequiredView throws an IllegalStateException that quotes the description string when
		// the id is not in the hierarchy. The quoted text therefore only matters for that error
		// message.
		view = finder.findRequiredView(source, R.id.rl_shopping, "field 'mRlShopping'");
		// castView casts to the declared type of mRlShopping. A view of another class under this
		// id fails here, with a message built from the same description.
		target.mRlShopping = finder.castView(view, R.id.rl_shopping, "field 'mRlShopping'");
		view = finder.findRequiredView(source, R.id.rv_layout_shop_details, "field 'mRvLayoutShopDetails'");
		target.mRvLayoutShopDetails = finder.castView(view, R.id.rv_layout_shop_details, "field 'mRvLayoutShopDetails'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_title, "field 'mTvShopDetailsTitle'");
		target.mTvShopDetailsTitle = finder.castView(view, R.id.tv_shop_details_title, "field 'mTvShopDetailsTitle'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_price, "field 'mTvShopDetailsPrice'");
		target.mTvShopDetailsPrice = finder.castView(view, R.id.tv_shop_details_price, "field 'mTvShopDetailsPrice'");
		view = finder.findRequiredView(source, R.id.tv_list_shop_items_rec_price, "field 'mTvListShopItemsRecPrice'");
		target.mTvListShopItemsRecPrice = finder.castView(view, R.id.tv_list_shop_items_rec_price, "field 'mTvListShopItemsRecPrice'");
		view = finder.findRequiredView(source, R.id.rel_shop_details_tu, "field 'mRelShopDetailsTu'");
		target.mRelShopDetailsTu = finder.castView(view, R.id.rel_shop_details_tu, "field 'mRelShopDetailsTu'");
		// Ids that back both a field and clickCK carry a combined description, so a lookup failure
		// names both uses. The field is assigned first, and the listener is then attached to the
		// same view.
		view = finder.findRequiredView(source, R.id.img_shop_big, "field 'mImgShopbig' and method 'clickCK'");
		target.mImgShopbig = finder.castView(view, R.id.img_shop_big, "field 'mImgShopbig'");
		// DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
		// next main-thread pass, so a fast double tap reaches clickCK once. p0 is the tapped view,
		// and clickCK switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rel_shop_details_recommended, "field 'mRelShopDetailsRecommended'");
		target.mRelShopDetailsRecommended = finder.castView(view, R.id.rel_shop_details_recommended, "field 'mRelShopDetailsRecommended'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_recommended, "field 'mTvShopDetailsRecommended' and method 'clickCK'");
		target.mTvShopDetailsRecommended = finder.castView(view, R.id.tv_shop_details_recommended, "field 'mTvShopDetailsRecommended'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_details_minus_sign, "field 'mTvShopDetailsMinusSign' and method 'clickCK'");
		target.mTvShopDetailsMinusSign = finder.castView(view, R.id.tv_shop_details_minus_sign, "field 'mTvShopDetailsMinusSign'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		// Cast to EditText because the activity declares this field that way. It is the editable
		// purchase quantity box, so the view under this id must be an EditText.
		view = finder.findRequiredView(source, R.id.tv_shop_details_number, "field 'mTvShopDetailsNumber'");
		target.mTvShopDetailsNumber = finder.castView(view, R.id.tv_shop_details_number, "field 'mTvShopDetailsNumber'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_plus, "field 'mTvShopDetailsPlus' and method 'clickCK'");
		target.mTvShopDetailsPlus = finder.castView(view, R.id.tv_shop_details_plus, "field 'mTvShopDetailsPlus'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rv_shop_details_attribute, "field 'mRvShopDetailsAttribute'");
		target.mRvShopDetailsAttribute = finder.castView(view, R.id.rv_shop_details_attribute, "field 'mRvShopDetailsAttribute'");
		// Later filled by PhotoUrl with the goods description HTML.
		view = finder.findRequiredView(source, R.id.wv_shop_details_show, "field 'mWvShopDetailsShow'");
		target.mWvShopDetailsShow = finder.castView(view, R.id.wv_shop_details_show, "field 'mWvShopDetailsShow'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_evaluation_name, "field 'mTvShopDetailsEvaluationName'");
		target.mTvShopDetailsEvaluationName = finder.castView(view, R.id.tv_shop_details_evaluation_name, "field 'mTvShopDetailsEvaluationName'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_evaluation_all, "field 'mTvShopDetailsEvaluationAll' and method 'clickCK'");
		target.mTvShopDetailsEvaluationAll = finder.castView(view, R.id.tv_shop_details_evaluation_all, "field 'mTvShopDetailsEvaluationAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_lay_shop_detail_eva_more, "field 'mTvLayShopDetailEvaMore' and method 'clickCK'");
		target.mTvLayShopDetailEvaMore = finder.castView(view, R.id.tv_lay_shop_detail_eva_more, "field 'mTvLayShopDetailEvaMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lin_shop_details_comments, "field 'mLinShopDetailsComments'");
		target.mLinShopDetailsComments = finder.castView(view, R.id.lin_shop_details_comments, "field 'mLinShopDetailsComments'");
		view = finder.findRequiredView(source, R.id.tv_list_shop_items_rec_level, "field 'mTvListShopItemsRecLevel'");
		target.mTvListShopItemsRecLevel = finder.castView(view, R.id.tv_list_shop_items_rec_level, "field 'mTvListShopItemsRecLevel'");
		// The field is declared ScrollView, so the view under this id has to be a ScrollView or a
		// subclass of it for the cast to pass.
		view = finder.findRequiredView(source, R.id.nsv_shop_details_scrollviiew, "field 'mNsvShopDetailsScrollView'");
		target.mNsvShopDetailsScrollView = finder.castView(view, R.id.nsv_shop_details_scrollviiew, "field 'mNsvShopDetailsScrollView'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_hui_diamond, "field 'mTvShopDetailsHuiDiamond'");
		target.mTvShopDetailsHuiDiamond = finder.castView(view, R.id.tv_shop_details_hui_diamond, "field 'mTvShopDetailsHuiDiamond'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_hui_gold, "field 'mTvShopDetailsHuiGold'");
		target.mTvShopDetailsHuiGold = finder.castView(view, R.id.tv_shop_details_hui_gold, "field 'mTvShopDetailsHuiGold'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_hui_upgrade, "field 'mTvShopDetailsHuiUpgrade'");
		target.mTvShopDetailsHuiUpgrade = finder.castView(view, R.id.tv_shop_details_hui_upgrade, "field 'mTvShopDetailsHuiUpgrade'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_preferential, "field 'mTvShopDetailsPreferental' and method 'clickCK'");
		target.mTvShopDetailsPreferental = finder.castView(view, R.id.tv_shop_details_preferential, "field 'mTvShopDetailsPreferental'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_details_publicity, "field 'mTvShopDetailsPublicity'");
		target.mTvShopDetailsPublicity = finder.castView(view, R.id.tv_shop_details_publicity, "field 'mTvShopDetailsPublicity'");
		view = finder.findRequiredView(source, R.id.rel_shop_details_shopping_cart, "field 'mRelShopDetailsShoppingCart' and method 'clickCK'");
		target.mRelShopDetailsShoppingCart = finder.castView(view, R.id.rel_shop_details_shopping_cart, "field 'mRelShopDetailsShoppingCart'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_details_nouse_num, "field 'mTvShopDetailsNouseNum'");
		target.mTvShopDetailsNouseNum = finder.castView(view, R.id.tv_shop_details_nouse_num, "field 'mTvShopDetailsNouseNum'");
		// This clickCK listener lasts only until ShopDetailsActivity.initView replaces it with a
		// NoDoubleClickListener that calls purchasing(2). clickCK itself has no branch for this
		// id.
		view = finder.findRequiredView(source, R.id.tv_shop_details_join_in_cart, "field 'mTvShopDetailsJoinInCart' and method 'clickCK'");
		target.mTvShopDetailsJoinInCart = finder.castView(view, R.id.tv_shop_details_join_in_cart, "field 'mTvShopDetailsJoinInCart'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_details_kill_title, "field 'mTvShopDetailsKillTitle'");
		target.mTvShopDetailsKillTitle = finder.castView(view, R.id.tv_shop_details_kill_title, "field 'mTvShopDetailsKillTitle'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_kill_time, "field 'mTvShopDetailsKillTime'");
		target.mTvShopDetailsKillTime = finder.castView(view, R.id.tv_shop_details_kill_time, "field 'mTvShopDetailsKillTime'");
		view = finder.findRequiredView(source, R.id.lin_shop_details_button, "field 'mLinShopDetailsButton'");
		target.mLinShopDetailsButton = finder.castView(view, R.id.lin_shop_details_button, "field 'mLinShopDetailsButton'");
		// The three nullset views form the error panel; nullset shows it with the failure message
		// and initView hides it again.
		view = finder.findRequiredView(source, R.id.rel_nullset, "field 'mRelNullset'");
		target.mRelNullset = finder.castView(view, R.id.rel_nullset, "field 'mRelNullset'");
		view = finder.findRequiredView(source, R.id.nullset_tv, "field 'mNullsetTv'");
		target.mNullsetTv = finder.castView(view, R.id.nullset_tv, "field 'mNullsetTv'");
		view = finder.findRequiredView(source, R.id.nullset_img, "field 'mNullsetImg'");
		target.mNullsetImg = finder.castView(view, R.id.nullset_img, "field 'mNullsetImg'");
		view = finder.findRequiredView(source, R.id.tv_list_shop_items_rec_level_img, "field 'mTvListShopItemsRecLevelImg'");
		target.mTvListShopItemsRecLevelImg = finder.castView(view, R.id.tv_list_shop_items_rec_level_img, "field 'mTvListShopItemsRecLevelImg'");
		view = finder.findRequiredView(source, R.id.tv_shop_details_kucun, "field 'mTvShopDetailsKucun'");
		target.mTvShopDetailsKucun = finder.castView(view, R.id.tv_shop_details_kucun, "field 'mTvShopDetailsKucun'");
		// Share subtitle. Its clickCK branch opens sharing when logged in and the login screen
		// otherwise.
		view = finder.findRequiredView(source, R.id.shop_details_title_sub_text, "field 'mShopDetailsTitleSubText' and method 'clickCK'");
		target.mShopDetailsTitleSubText = finder.castView(view, R.id.shop_details_title_sub_text, "field 'mShopDetailsTitleSubText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		// From here on the ids have no field, only the click handler. So only the listener is
		// attached, and the description mentions only the method.
		view = finder.findRequiredView(source, R.id.tv_shop_details_buy, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_shop_details_phone, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		// Retry control of the error panel; its clickCK branch reruns the goods detail request.
		view = finder.findRequiredView(source, R.id.tv_nullset_update, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.shop_details_left_image, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.shop_details_right_image1, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rel_go_home, "method 'clickCK'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickCK(p0);
			}
		});
	}

	/**
	 * Only the field references are cleared; the click listeners set in bind stay attached to
	 * their views.
	 */
	@Override
	public void unbind(T target) {
		// Nulls all 37 fields that bind assigns, in the same order, so code reading them after
		// unbind gets null instead of a view from the old hierarchy.
		target.mRlShopping = null;
		target.mRvLayoutShopDetails = null;
		target.mTvShopDetailsTitle = null;
		target.mTvShopDetailsPrice = null;
		target.mTvListShopItemsRecPrice = null;
		target.mRelShopDetailsTu = null;
		target.mImgShopbig = null;
		target.mRelShopDetailsRecommended = null;
		target.mTvShopDetailsRecommended = null;
		target.mTvShopDetailsMinusSign = null;
		target.mTvShopDetailsNumber = null;
		target.mTvShopDetailsPlus = null;
		target.mRvShopDetailsAttribute = null;
		target.mWvShopDetailsShow = null;
		target.mTvShopDetailsEvaluationName = null;
		target.mTvShopDetailsEvaluationAll = null;
		target.mTvLayShopDetailEvaMore = null;
		target.mLinShopDetailsComments = null;
		target.mTvListShopItemsRecLevel = null;
		target.mNsvShopDetailsScrollView = null;
		target.mTvShopDetailsHuiDiamond = null;
		target.mTvShopDetailsHuiGold = null;
		target.mTvShopDetailsHuiUpgrade = null;
		target.mTvShopDetailsPreferental = null;
		target.mTvShopDetailsPublicity = null;
		target.mRelShopDetailsShoppingCart = null;
		target.mTvShopDetailsNouseNum = null;
		target.mTvShopDetailsJoinInCart = null;
		target.mTvShopDetailsKillTitle = null;
		target.mTvShopDetailsKillTime = null;
		target.mLinShopDetailsButton = null;
		target.mRelNullset = null;
		target.mNullsetTv = null;
		target.mNullsetImg = null;
		target.mTvListShopItemsRecLevelImg = null;
		target.mTvShopDetailsKucun = null;
		target.mShopDetailsTitleSubText = null;
	}
}
