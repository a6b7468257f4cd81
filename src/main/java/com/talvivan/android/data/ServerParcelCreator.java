/*
 * Rebuilds a ServerParcel from a Parcel written by ServerParcel.writeToParcel, reading fields in
 * the same order.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final class ServerParcelCreator implements Parcelable.Creator<ServerParcel> {
   @Override
   public ServerParcel createFromParcel(Parcel parcel) {
      int id = parcel.readInt();
      String countryCode = parcel.readString();
      String country = parcel.readString();
      String city = parcel.readString();
      String ip = parcel.readString();
      // Also used as the list capacity. Example: a count of 2 followed by markers 0 and 1 yields
      // one parcelled ProtocolInfo and then one null entry.
      int protocolsSize = parcel.readInt();
      List<ProtocolInfo> protocols = new ArrayList<>(protocolsSize);

      for(int index = 0; index < protocolsSize; ++index) {
         ProtocolInfo info;
         // Any marker other than 0 is treated as null, so only a 0 marker reads a
         // ProtocolInfoParcel.
         if (parcel.readInt() == 0) {
            info = ProtocolInfoParcel.CREATOR.createFromParcel(parcel).data;
         } else {
            info = null;
         }

         protocols.add(info);
      }

      Server server = new Server(id, countryCode, country, city, ip, protocols);
      return new ServerParcel(server);
   }

   @Override
   public ServerParcel[] newArray(int size) {
      return new ServerParcel[size];
   }
}
