/*
 * Wraps a Server so it can be passed in Android Parcels. writeToParcel flattens the id, location
 * strings, IP and protocol list in a fixed order. ServerParcelCreator reads them back in that same
 * order to rebuild the Server.
 */
package com.talvivan.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import nz.bradcampbell.paperparcel.TypedParcelable;

import java.util.List;

public final class ServerParcel implements TypedParcelable<Server> {
   /**
    * Android looks up this CREATOR field when unparcelling.
    */
   public static final Parcelable.Creator<ServerParcel> CREATOR = new ServerParcelCreator();
   public final Server data;

   public int describeContents() {
      // 0 means the parcel holds no file descriptors.
      return 0;
   }

   /**
    * Field order must match ServerParcelCreator.createFromParcel exactly, or every later value is read
    * wrong.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.data.getId());
      parcel.writeString(this.data.getCountryCode());
      parcel.writeString(this.data.getCountry());
      parcel.writeString(this.data.getCity());
      parcel.writeString(this.data.getIp());
      List<ProtocolInfo> protocols = this.data.getProtocols();
      int size = protocols.size();
      // The count is written first so the reader knows how many protocol entries follow.
      parcel.writeInt(size);

      for(int index = 0; index < size; ++index) {
         ProtocolInfo item = protocols.get(index);
         // 1 marks a null entry, 0 is followed by the parcelled protocol info
         if (item == null) {
            parcel.writeInt(1);
         } else {
            parcel.writeInt(0);
            (new ProtocolInfoParcel(item)).writeToParcel(parcel, flags);
         }
      }

   }

   public ServerParcel(Server data) {
      super();
      this.data = data;
   }
}
