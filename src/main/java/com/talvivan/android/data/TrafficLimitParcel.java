/*
 * Wraps a TrafficLimit so it can pass through a Parcel. writeToParcel writes used and then quota
 * as two longs, and CREATOR, a TrafficLimitParcelCreator, reads them back in the same order to
 * rebuild the value.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import nz.bradcampbell.paperparcel.TypedParcelable;

public final class TrafficLimitParcel implements TypedParcelable<TrafficLimit> {
   public static final Parcelable.Creator<TrafficLimitParcel> CREATOR = new TrafficLimitParcelCreator();
   public final TrafficLimit data;

   public int describeContents() {
      return 0;
   }

   /**
    * Field order must match TrafficLimitParcelCreator.createFromParcel exactly.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.data.getUsed());
      parcel.writeLong(this.data.getQuota());
   }

   public TrafficLimitParcel(TrafficLimit data) {
      super();
      this.data = data;
   }
}
