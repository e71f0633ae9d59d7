/*
 * Saved view state that carries a map of named Bundles besides the parent state. writeToParcel
 * writes the parent state, a count, the keys and then the bundles. The parcel constructor reads
 * them back in the same order and pairs keys with bundles by index, so the two methods must stay
 * in step. CREATOR rebuilds instances and uses the class loader when one is supplied.
 */
package savedstate;

import app.util.JsonBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
   public final SimpleArrayMap<String, Bundle> states;
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
         return new ExtendableSavedState(in, loader);
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel in) {
         return new ExtendableSavedState(in, null);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };

   public ExtendableSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // The written count sizes both arrays; readStringArray and readTypedArray fill these
      // preallocated arrays, so their lengths must match what was written.
      int size = source.readInt();
      String[] keys = new String[size];
      source.readStringArray(keys);
      Bundle[] states = new Bundle[size];
      source.readTypedArray(states, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(size);

      // Keys and bundles are paired by position, and a repeated key keeps the later bundle.
      for(int i = 0; i < size; ++i) {
         this.states.put(keys[i], states[i]);
      }

   }

   @Override
   public String toString() {
      // Identifies the instance by its identity hash in hex, followed by the map's contents.
      return JsonBuilder.newBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(this.states).append("}").toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // The parent state goes first because the superclass constructor reads it before this
      // class's fields.
      out.writeParcelable(getSuperState(), flags);
      int size = this.states.size();
      out.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.states.keyAt(i);
         bundles[i] = this.states.valueAt(i);
      }

      out.writeStringArray(keys);
      // Passes flags of 0 for each bundle instead of the caller's flags.
      out.writeTypedArray(bundles, 0);
   }
}
