/*
 * Callback that receives a clicked item together with its position.
 */
package com.velsatro.driver.common.utils.interf;

public interface OnItemClickListener<T> {



	public void onItemClick(int position, T item);
	
}
