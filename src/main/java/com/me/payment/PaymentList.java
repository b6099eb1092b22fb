package com.me.payment;

import com.me.model.BaseModel;
import com.me.model.PaymentMethodModel;

/**
 * The list of payment methods the dialog shows: a title and count entries in display order.
 */
public class PaymentList extends BaseModel {
	/**
	 * PaymentListModel sets count to the length of entries.
	 */
	public int count;
	public PaymentMethodModel[] entries;
	protected String title;

	public String getTitle() {
		return title;
	}
}
