/*
 * Wraps a ProtocolInfo so it can pass through a Parcel. writeToParcel writes protocol and then
 * port as strings, and CREATOR, a ProtocolInfoParcelCreator, reads them back in that order into a
 * new ProtocolInfo.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import nz.bradcampbell.paperparcel.TypedParcelable;

public final class ProtocolInfoParcel implements TypedParcelable<ProtocolInfo> {
   public static final Parcelable.Creator<ProtocolInfoParcel> CREATOR = new ProtocolInfoParcelCreator();
   public final ProtocolInfo data;

   public int describeContents() {
      return 0;
   }

   /**
    * Field order must match ProtocolInfoParcelCreator.createFromParcel exactly.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.data.getProtocol());
      parcel.writeString(this.data.getPort());
   }

   public ProtocolInfoParcel(ProtocolInfo data) {
      super();
      this.data = data;
   }
}
