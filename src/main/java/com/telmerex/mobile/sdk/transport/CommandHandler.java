/*
 * Receives length-prefixed request bytes for one interface source, checks the framing, routes on
 * the second byte to a per-command handler, and hands the resulting bytes to the ReaderController
 * for delivery. Per-source state lives in an RfInterface2 slot that is looked up from the
 * SessionStore on every call, so this class keeps no session state of its own. handleCommand
 * stamps the slot with the device, session and protocol and marks the tag present, dispatches, and
 * then sets the file-selected-pending flag that checkReady reads on the next validity check.
 * handleResponse marks the tag absent and, while the slot is busy, asks the controller to send a
 * frame, clearing busy only when that succeeds.
 */
package com.telmerex.mobile.sdk.transport;

import com.telmerex.mobile.sdk.commands.Command01Handler;
import com.telmerex.mobile.sdk.commands.Command02Handler;
import com.telmerex.mobile.sdk.commands.Command03Handler;
import com.telmerex.mobile.sdk.commands.Command04Handler;
import com.telmerex.mobile.sdk.commands.Command05Handler;
import com.telmerex.mobile.sdk.commands.Command06Handler;
import com.telmerex.mobile.sdk.commands.Command07Handler;
import com.telmerex.mobile.sdk.commands.Command08Handler;
import com.telmerex.mobile.sdk.commands.Command09Handler;
import com.telmerex.mobile.sdk.commands.Command0AHandler;
import com.telmerex.mobile.sdk.commands.Command0BHandler;
import com.telmerex.mobile.sdk.commands.CommandF0Handler;
import com.telmerex.mobile.sdk.commands.CommandF1Handler;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import java.util.UUID;

public class CommandHandler
{
    public enum State
    {
    	eLC_State_ready,
    	eLC_State_file_selected,
    	eLC_State_challenged,
    	eLC_State_file_rw_authenticated,
    	eLC_State_file_ro_authenticated,
    	eLC_State_file_wo_authenticated
    }
    
    public enum KeyType
    {
    	eLC_KeyType_Unknown,
    	eLC_KeyType_RW,
    	eLC_KeyType_RO,
    	eLC_KeyType_WO
    }
	
    private final ReaderController reader;
	/**
	 * Holds the SessionStore passed as sf; it supplies the per-source RfInterface2 slots and is
	 * also handed to most command handlers.
	 */
	private final SessionStore transport;
	/**
	 * Holds the Transport passed as trans; it is handed to the command handlers whose signature
	 * takes a Transport.
	 */
	private final Transport keyStore;
	private final FileManager crypto;
	
	public CommandHandler(ReaderController rc, FileManager crypto, Transport trans, SessionStore sf)
	{
	    this.reader = rc;
	    this.transport = sf;
	    this.keyStore = trans;
	    this.crypto = crypto;
	}
	
	public void reset()
	{
	}
	
	/**
	 * Answers only from the slot's pending flag, which handleCommand sets after each dispatch;
	 * sessionId, protocol and device are ignored here.
	 */
	boolean checkReady(long sessionId, AddressingMode cardProtocol, InterfaceSource ifSource, UUID deviceUuid)
	{
	    RfInterface2 rfif = transport.findSlot(ifSource);
		
	    return rfif.consumeFileSelectedPending();
	}
	
	void handleCommand(long sessionId, AddressingMode cardProtocol, InterfaceSource ifSource, UUID deviceUuid, byte data[])
	{		
        RfInterface2 rfif = transport.findSlot(ifSource);
		
		byte resp[];
		
		// The slot must carry the current device, session and protocol before dispatch, because
		// the command handlers receive only the slot.
		rfif.setDeviceUuid(deviceUuid);
		rfif.setSessionId(sessionId);
		rfif.setCardProtocol(cardProtocol);
		rfif.setTagPresent(true);
		
		resp = dispatch(rfif, data);
		// Set even when dispatch produced error data, so the next validity check sees a pending
		// selection after any command.
		rfif.setFileSelectedPending(true);
		
		reader.sendPacket(ifSource, sessionId, cardProtocol, deviceUuid, resp);
	}
	
	void handleResponse(long sessionId, AddressingMode cardProtocol, InterfaceSource ifSource, UUID deviceUuid, byte[] data)
	{
		RfInterface2 rfif = transport.findSlot(ifSource);
		
		rfif.setTagPresent(false);
		
		if( rfif.isBusy() ) 
		{
		    // Busy is cleared only when the controller reports success, so a failed send leaves
		    // the slot busy for the next response.
		    if( reader.sendFrame(sessionId, cardProtocol, ifSource) )
		    {
		        rfif.setBusy(false);
		    }
		}
	}
	
	private byte[] dispatch(RfInterface2 rf, byte[] req)
	{
		byte resp[];

		resp = null;
		
		try
		{
			// A request needs at least the length byte and the command byte; null, empty and
			// one-byte input all end as status -1 in the catch below.
			if( req == null || req.length < 2 )
			{
				throw new CommandException((byte) 0x01);
			}
			
			// the first byte holds the length of the remaining request
			if( (req[0] & 0xff) + 1 != req.length )
			{
				// Example: {0x02, 0x05, 0x00} passes because 2 + 1 = 3, while {0x05, 0x05} fails
				// because 5 + 1 is not 2.
				throw new CommandException((byte) 0x01);
			}
			
			// The case labels are cast to byte because 0xF0 and 0xF1 lie outside the signed byte
			// range and would otherwise never match.
			switch (req[1])
			{
			    case (byte)0x01:
			        // Command 0x01 resets the slot before its handler runs, so it always starts
			        // from a fresh slot.
			        rf.reset();
			        resp = Command01Handler.handle(rf, transport, keyStore, req);
			         break;
				case (byte)0x02:
					resp = Command02Handler.handle(rf, transport, crypto, req);
					break;
				case (byte)0x03:
					resp = Command03Handler.handle(rf, transport, crypto, keyStore, req);
					break;
				case (byte)0x04:
					resp = Command04Handler.handle(rf, transport, crypto, keyStore, req);
					break;
				case (byte)0x05:
				    resp = Command05Handler.handle(rf, keyStore, req);
					break;
				case (byte)0x06:
					resp = Command06Handler.handle(rf, transport, crypto, req);
					break;
				case (byte)0x07:
					resp = Command07Handler.handle(rf, transport, crypto, keyStore, req);
					break;
				case (byte)0x08:
					resp = Command08Handler.handle(rf, transport, crypto, keyStore, req);
					break;
				case (byte)0x09:
					resp = Command09Handler.handle(rf, keyStore, req);
					break;
				case (byte)0x0A:
					resp = Command0AHandler.handle(rf, transport, crypto, req);
					break;
				case (byte)0x0B:
					resp = Command0BHandler.handle(rf, transport, crypto, req);
					break;
				case (byte)0xF0:
					resp = CommandF0Handler.handle(rf, crypto, req);
					break;
				case (byte)0xF1:
					resp = CommandF1Handler.handle(rf, req);
					break;
				default:
					resp = errorResponse(req);
					break;
			}
		}
		catch (CommandException ce)
		{
		    // Status 0xF1 keeps the file selected and any other status returns to ready; the
		    // single-argument constructor uses status -1, so framing errors always go to ready
		    // with an empty response.
		    if (ce.getStatus() == (byte)0xF1)
		    {
		        rf.changeState(State.eLC_State_file_selected);
		    }
		    else
		    {
                rf.changeState(State.eLC_State_ready);
		    }
			resp = ce.getData();
		}
		
		return resp;
	}
	
	/**
	 * Builds a three-byte reply: the length byte 2, the echoed command byte and the code 5; for
	 * example, command 0x0C gives {0x02, 0x0C, 0x05}.
	 */
	private byte[] errorResponse(byte[] req)
	{
		byte[] resp = new byte[3];
		resp[0] = 2;
		resp[1] = req[1];
		resp[2] = 5;
		return resp;
	}
}
