/*
 * Rebuilds a ProtocolInfoParcel by reading two strings, protocol then port, in the order
 * ProtocolInfoParcel.writeToParcel writes them. newArray supplies the typed array that the
 * Parcelable contract asks for.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtocolInfoParcelCreator implements Parcelable.Creator<ProtocolInfoParcel> {
   @Override
   public ProtocolInfoParcel createFromParcel(Parcel parcel) {
      // Reads fields in the same order writeToParcel writes them.
      String protocol = parcel.readString();
      String port = parcel.readString();
      ProtocolInfo protocolInfo = new ProtocolInfo(protocol, port);
      return new ProtocolInfoParcel(protocolInfo);
   }

   @Override
   public ProtocolInfoParcel[] newArray(int size) {
      return new ProtocolInfoParcel[size];
   }
}
