/*
 * Binder interface of a service that clients use to register event callbacks and APDU handlers, to
 * send events, APDUs and data, and to set a mode. ExchangeServiceStub unpacks transaction codes 1
 * to 8 into the abstract methods, and ExchangeServiceProxy packs each call into a Parcel. Unlike
 * the two callback interfaces, every call here is synchronous: the proxy waits for a reply parcel
 * that carries a no-exception marker and, for sendEvent, the boolean result. Callbacks travel as
 * binders and are rebuilt on the receiving side with the callback interfaces' asInterface.
 */
package com.telmerex.mobile.sdk.hce;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IHceLibExchangeServiceInterface extends IInterface
{
    /**
     * The callback crosses as its binder and is rebuilt on the receiving side by
     * LibCallbackStub.asInterface.
     */
    public abstract void registerCallback(IHceLibCallback paramIHceLibCallback)
            throws RemoteException;

    public abstract void unregisterCallback(IHceLibCallback paramIHceLibCallback)
            throws RemoteException;

    public abstract void registerApduHandler(IHceApduHandlerCallback paramIHceApduHandlerCallback)
            throws RemoteException;

    public abstract void unregisterApduHandler(IHceApduHandlerCallback paramIHceApduHandlerCallback)
            throws RemoteException;

    /**
     * Returns the boolean produced by the implementation, carried across the boundary as an int.
     */
    public abstract boolean sendEvent(long paramLong, byte paramByte, String paramString, byte[] paramArrayOfByte)
            throws RemoteException;

    /**
     * sendApdu and sendData return nothing, so their reply carries only the exception marker.
     */
    public abstract void sendApdu(byte[] paramArrayOfByte)
            throws RemoteException;

    public abstract void sendData(long paramLong, byte paramByte, byte[] paramArrayOfByte)
            throws RemoteException;

    /**
     * The int is passed through unchanged, and its meaning is left to the implementation.
     */
    public abstract void setMode(int paramInt)
            throws RemoteException;

    static abstract class ExchangeServiceStub extends Binder implements IHceLibExchangeServiceInterface
    {
        public ExchangeServiceStub()
        {
            // Registers this object under the descriptor, so asInterface in the same process
            // returns it directly and enforceInterface checks match.
            attachInterface(this, "com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
        }

        public static IHceLibExchangeServiceInterface asInterface(IBinder paramIBinder)
        {
            if (paramIBinder == null)
                return null;
            // A local binder whose registered interface matches is returned as is, which skips
            // Parcel marshalling. Any other binder gets a proxy.
            IInterface localIInterface = paramIBinder.queryLocalInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
            if ((localIInterface != null) && ((localIInterface instanceof IHceLibExchangeServiceInterface)))
                return (IHceLibExchangeServiceInterface)localIInterface;
            return new ExchangeServiceProxy(paramIBinder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException
        {
            switch (paramInt1) {
                // Descriptor query: answers with the interface name.
                case 1598968902:
                    paramParcel2.writeString("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    return true;
                case 1:
                    // enforceInterface checks the token the proxy wrote first and throws
                    // SecurityException on a mismatch, before any argument is read.
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // readStrongBinder gives the client's callback binder, or null if the proxy
                    // wrote null. asInterface then returns null, so registerCallback can receive
                    // null.
                    registerCallback(IHceLibCallback.LibCallbackStub.asInterface(paramParcel1.readStrongBinder()));

                    // writeNoException writes the success marker that the proxy's readException
                    // consumes, and it must come before any result value.
                    paramParcel2.writeNoException();
                    return true;
                case 2:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    unregisterCallback(IHceLibCallback.LibCallbackStub.asInterface(paramParcel1.readStrongBinder()));

                    paramParcel2.writeNoException();
                    return true;
                case 3:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // Same shape as case 1, but the handler is rebuilt with
                    // ApduHandlerStub.asInterface.
                    registerApduHandler(IHceApduHandlerCallback.ApduHandlerStub.asInterface(paramParcel1.readStrongBinder()));

                    paramParcel2.writeNoException();
                    return true;
                case 4:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    unregisterApduHandler(IHceApduHandlerCallback.ApduHandlerStub.asInterface(paramParcel1.readStrongBinder()));

                    paramParcel2.writeNoException();
                    return true;
                case 5:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // Arguments are read in the order the proxy wrote them: long, byte, string,
                    // byte array.
                    boolean bool = sendEvent(paramParcel1.readLong(), paramParcel1.readByte(), paramParcel1.readString(), paramParcel1.createByteArray());

                    paramParcel2.writeNoException();
                    // The boolean goes out as int 1 or 0 after the no-exception marker, because
                    // the proxy's readException reads the marker first.
                    paramParcel2.writeInt(bool ? 1 : 0);
                    return true;
                case 6:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // A null APDU written by the proxy arrives as null.
                    sendApdu(paramParcel1.createByteArray());
                    paramParcel2.writeNoException();
                    return true;
                case 7:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    sendData(paramParcel1.readLong(), paramParcel1.readByte(), paramParcel1.createByteArray());
                    paramParcel2.writeNoException();
                    return true;
                case 8:
                    paramParcel1.enforceInterface("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    setMode(paramParcel1.readInt());
                    paramParcel2.writeNoException();
                    return true;
            }

            // Unknown codes go to Binder's default handling.
            return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        }

        private static class ExchangeServiceProxy
                implements IHceLibExchangeServiceInterface
        {
            private IBinder remote;

            ExchangeServiceProxy(IBinder paramIBinder)
            {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public void registerCallback(IHceLibCallback paramIHceLibCallback)
                    throws RemoteException
            {
                // Two pooled parcels are used: the first carries the request and the second
                // receives the reply.
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // A null callback is sent as a null binder.
                    localParcel1.writeStrongBinder(paramIHceLibCallback != null ? paramIHceLibCallback.asBinder() : null);
                    // Flag 0 makes this a blocking call: the thread waits until the receiving
                    // onTransact returns.
                    this.remote.transact(1, localParcel1, localParcel2, 0);
                    // readException consumes the marker written by writeNoException, and it
                    // rethrows an exception the remote side recorded in its place.
                    localParcel2.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void unregisterCallback(IHceLibCallback paramIHceLibCallback)
                    throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    localParcel1.writeStrongBinder(paramIHceLibCallback != null ? paramIHceLibCallback.asBinder() : null);
                    // Code 2 pairs with the stub's unregisterCallback case.
                    this.remote.transact(2, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void registerApduHandler(IHceApduHandlerCallback paramIHceApduHandlerCallback)
                    throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // Only the handler's binder is sent, and the stub turns it back into an
                    // IHceApduHandlerCallback.
                    localParcel1.writeStrongBinder(paramIHceApduHandlerCallback != null ? paramIHceApduHandlerCallback.asBinder() : null);
                    this.remote.transact(3, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void unregisterApduHandler(IHceApduHandlerCallback paramIHceApduHandlerCallback)
                    throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    localParcel1.writeStrongBinder(paramIHceApduHandlerCallback != null ? paramIHceApduHandlerCallback.asBinder() : null);
                    // Code 4 pairs with the stub's unregisterApduHandler case.
                    this.remote.transact(4, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public boolean sendEvent(long paramLong, byte paramByte, String paramString, byte[] paramArrayOfByte)
                    throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    localParcel1.writeLong(paramLong);
                    localParcel1.writeByte(paramByte);
                    localParcel1.writeString(paramString);
                    localParcel1.writeByteArray(paramArrayOfByte);
                    // Code 5 is the only call whose reply carries a value beyond the exception
                    // marker.
                    this.remote.transact(5, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    // Any nonzero int reads as true, which matches the stub's 1 for true and 0 for
                    // false.
                    boolean bool = localParcel2.readInt() != 0;
                    // The value is read before the finally block runs, so it is taken out before
                    // the reply parcel is recycled.
                    return bool;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void sendApdu(byte[] paramArrayOfByte) throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    // writeByteArray records the length first, so null and empty arrays stay
                    // distinct on the stub side.
                    localParcel1.writeByteArray(paramArrayOfByte);
                    this.remote.transact(6, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void sendData(long paramLong, byte paramByte, byte[] paramArrayOfByte)
                    throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    localParcel1.writeLong(paramLong);
                    localParcel1.writeByte(paramByte);
                    // The order long, byte, array must match the stub's case 7 reads.
                    localParcel1.writeByteArray(paramArrayOfByte);
                    this.remote.transact(7, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            @Override
            public void setMode(int paramInt) throws RemoteException
            {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib.IHceLibExchangeServiceInterface");
                    localParcel1.writeInt(paramInt);
                    // Like the other calls here it blocks, so setMode returns only after the
                    // receiving side has handled the mode.
                    this.remote.transact(8, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
