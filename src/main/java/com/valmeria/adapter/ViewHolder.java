/*
 * Caches the title and author text views of one list row.
 */
package com.valmeria.adapter;

import android.widget.TextView;

class ViewHolder{
	/**标题**/
	public TextView titleView;
	/**作者**/
	public TextView authorView;
}
