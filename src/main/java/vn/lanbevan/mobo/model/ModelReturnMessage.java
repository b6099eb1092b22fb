/*
 * Pairs an integer tag with a Message, so a caller can tell which request a returned message
 * belongs to.
 */
package vn.lanbevan.mobo.model;

import vn.lanbevan.sdk.lib.Message;

public class ModelReturnMessage {

	private Message message;
	private int tag;

	/**
	 * Leaves message null and tag 0 until they are set.
	 */
	public ModelReturnMessage() {
	}

	public ModelReturnMessage(int tag, Message message) {
		this.tag = tag;
		this.message = message;
	}
	
	public Message getMessage() {
		return message;
	}
	
	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	@Override
	public String toString() {
		return "ModelReturnMessage [message=" + message 
									+ ", tag=" + tag + "]";
	}
	
}
