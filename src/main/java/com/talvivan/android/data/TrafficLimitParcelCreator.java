/*
 * Reads used and then quota as longs, matching TrafficLimitParcel.writeToParcel, and wraps the new
 * TrafficLimit in a TrafficLimitParcel. Both fields are longs, so swapping the two reads would
 * still run but would silently exchange the values.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TrafficLimitParcelCreator implements Parcelable.Creator<TrafficLimitParcel> {
   @Override
   public TrafficLimitParcel createFromParcel(Parcel parcel) {
      // Reads fields in the same order writeToParcel writes them.
      long used = parcel.readLong();
      long quota = parcel.readLong();
      TrafficLimit trafficLimit = new TrafficLimit(used, quota);
      return new TrafficLimitParcel(trafficLimit);
   }

   @Override
   public TrafficLimitParcel[] newArray(int size) {
      return new TrafficLimitParcel[size];
   }
}
