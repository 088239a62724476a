/*
 * Binder interface through which a remote process receives text messages and raw APDU bytes.
 * ApduHandlerStub is the receiving side: it registers under a descriptor string and dispatches
 * incoming transaction codes to onMessage or onApduReceived. ApduHandlerProxy is the sending side
 * and writes arguments into a Parcel in the order the stub reads them. Both calls are one-way.
 */
package com.telmerex.mobile.sdk.hce;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHceApduHandlerCallback extends IInterface
{
    void onMessage(String message)
            throws RemoteException;

    void onApduReceived(byte[] apdu)
            throws RemoteException;

    public static abstract class ApduHandlerStub extends Binder
            implements IHceApduHandlerCallback
    {
        public ApduHandlerStub()
        {
            // Registering the descriptor lets asInterface in the same process return this object
            // directly instead of a proxy.
            attachInterface(this, "com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
        }

        public static IHceApduHandlerCallback asInterface(IBinder obj)
        {
            if (obj == null)
                return null;
            // A same-process binder yields the local implementation, and any other binder is
            // wrapped in a proxy that marshals calls.
            IInterface iin = obj.queryLocalInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
            if ((iin != null) && ((iin instanceof IHceApduHandlerCallback)))
                return (IHceApduHandlerCallback)iin;
            return new ApduHandlerProxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                // Answers a descriptor query by writing the interface name into reply.
                case 1598968902:
                    reply.writeString("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
                    return true;
                case 1:
                    // enforceInterface rejects parcels whose leading token is not this descriptor,
                    // so proxy and stub must use the identical string.
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
                    onMessage(data.readString());

                    return true;
                case 2:
                    data.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
                    onApduReceived(data.createByteArray());

                    return true;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class ApduHandlerProxy
                implements IHceApduHandlerCallback
        {
            private IBinder remote;

            ApduHandlerProxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public void onMessage(String message)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
                    _data.writeString(message);
                    // Flag 1 makes the call one-way: it returns without waiting, no reply parcel
                    // is used, and errors in the receiver do not reach the caller.
                    this.remote.transact(1, _data, null, 1);
                } finally {
                    // The pooled parcel is returned even if transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void onApduReceived(byte[] apdu) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceApduHandlerCallback");
                    _data.writeByteArray(apdu);
                    // Code 2 must match the stub's onApduReceived case. A null array is written
                    // and read back as null.
                    this.remote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
