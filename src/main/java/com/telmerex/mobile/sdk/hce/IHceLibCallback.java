/*
 * Binder interface through which a service reports events, data, state codes and completion to a
 * client. LibCallbackStub decodes transaction codes 1 to 4 into onEvent, onData, onStateChanged
 * and onDone. LibCallbackProxy encodes the same calls, writing fields in the exact order the stub
 * reads them. Every proxy call is one-way, so callers get no result and are not blocked.
 */
package com.telmerex.mobile.sdk.hce;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IHceLibCallback extends IInterface {
    public abstract void onEvent(long paramLong, byte paramByte, String paramString, byte[] paramArrayOfByte)
            throws RemoteException;

    public abstract void onData(long paramLong, byte paramByte, byte[] paramArrayOfByte)
            throws RemoteException;

    public abstract void onStateChanged(int paramInt)
            throws RemoteException;

    public abstract void onDone() throws RemoteException;

    static abstract class LibCallbackStub extends Binder
            implements IHceLibCallback
    {
        /**
         * Returns null for a null binder and the local object when the binder answers
         * queryLocalInterface with this interface. Any other binder is wrapped in a proxy.
         */
        public static IHceLibCallback asInterface(IBinder localIBinder)
        {
            if (localIBinder == null)
                return null;
            IInterface localIInterface = localIBinder.queryLocalInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
            if ((localIInterface != null) && ((localIInterface instanceof IHceLibCallback)))
                return (IHceLibCallback)localIInterface;
            return new LibCallbackProxy(localIBinder);
        }

        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException
        {
            // Codes must stay in step with the proxy: 1 is onEvent, 2 is onData, 3 is
            // onStateChanged and 4 is onDone.
            switch (paramInt1) {
                case 1:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // Java evaluates arguments left to right, so the reads happen as long, byte,
                    // string, byte array, matching the proxy's writes. Reordering either side
                    // shifts every later value.
                    onEvent(paramParcel1.readLong(), paramParcel1.readByte(), paramParcel1.readString(), paramParcel1.createByteArray());

                    // No reply is written because the proxy sends this call one-way with a null
                    // reply parcel.
                    return true;
                case 2:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    onData(paramParcel1.readLong(), paramParcel1.readByte(), paramParcel1.createByteArray());

                    return true;
                case 3:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    onStateChanged(paramParcel1.readInt());

                    return true;
                case 4:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    onDone();

                    return true;
                // Descriptor query: writes the interface name into the reply parcel.
                case 1598968902:
                    paramParcel2.writeString("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    return true;
            }
            // Other codes fall through to Binder's default handling.
            return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        }

        private static class LibCallbackProxy
                implements IHceLibCallback
        {
            private IBinder remote;

            LibCallbackProxy(IBinder paramIBinder)
            {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public void onEvent(long paramLong, byte paramByte, String paramString, byte[] paramArrayOfByte)
                    throws RemoteException
            {
                // Parcel.obtain takes a pooled parcel, and the finally block returns it even if
                // transact throws.
                Parcel localParcel = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    localParcel.writeLong(paramLong);
                    localParcel.writeByte(paramByte);
                    localParcel.writeString(paramString);
                    localParcel.writeByteArray(paramArrayOfByte);
                    // Flag 1 sends the call one-way with a null reply, so it does not wait for
                    // onEvent to run and any failure there is not reported back.
                    this.remote.transact(1, localParcel, null, 1);
                } finally {
                    localParcel.recycle();
                }
            }

            @Override
            public void onData(long paramLong, byte paramByte, byte[] paramArrayOfByte)
                    throws RemoteException
            {
                Parcel localParcel = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    localParcel.writeLong(paramLong);
                    localParcel.writeByte(paramByte);
                    // A null array survives as null, because writeByteArray marks it and
                    // createByteArray on the stub side returns null.
                    localParcel.writeByteArray(paramArrayOfByte);
                    this.remote.transact(2, localParcel, null, 1);
                } finally {
                    localParcel.recycle();
                }
            }

            @Override
            public void onStateChanged(int paramInt) throws RemoteException
            {
                Parcel localParcel = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // The state travels as a bare int that this interface gives no meaning, so
                    // sender and receiver must agree on its values.
                    localParcel.writeInt(paramInt);
                    this.remote.transact(3, localParcel, null, 1);
                } finally {
                    localParcel.recycle();
                }
            }

            @Override
            public void onDone() throws RemoteException
            {
                Parcel localParcel = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibCallback");
                    // onDone carries no arguments, so only the token is written, and the stub
                    // still checks it.
                    this.remote.transact(4, localParcel, null, 1);
                } finally {
                    localParcel.recycle();
                }
            }
        }
    }
}
