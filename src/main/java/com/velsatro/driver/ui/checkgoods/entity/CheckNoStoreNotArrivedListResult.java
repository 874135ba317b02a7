/*
 * Rebuilds itself from a Parcel entirely through the parent's Parcel constructor; it adds no
 * fields.
 */
package com.velsatro.driver.ui.checkgoods.entity;

import android.os.Parcel;

public class CheckNoStoreNotArrivedListResult extends CheckStationMeatListNotArrivedResult {

    protected CheckNoStoreNotArrivedListResult(Parcel in) {
        super(in);
    }
}
