/*
 * Holds the paging and filter state shared by list-fetching commands: page, cursor, page size (20
 * unless set), an optional count, a time window and a keyword. Subclasses read these protected
 * fields.
 */
package com.cynonex.weiju.command;

import android.content.Context;

import com.cynonex.weiju.base.BaseCommand;

import java.util.Date;

public abstract class ObtainListCommand extends BaseCommand {

	protected int page;
	protected int cursor;
	protected int size = 20;
	/**
	 * Boxed so it can stay null when no count has been set.
	 */
	protected Integer count;
	protected long startTime;
	protected long endTime;
	protected String keyword;

	public ObtainListCommand(Context context) {
		super(context);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public void setEndTime(Date endTime) {
		// Truncates milliseconds to whole seconds, so 1500 ms is stored as 1; a null date stores
		// 0.
		this.endTime = endTime == null ? 0 : endTime.getTime() / 1000;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime == null ? 0 : (startTime.getTime() / 1000);
	}

}
