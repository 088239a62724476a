/*
 * A thin pass-through between the SDK's Transport listener and ReaderController. Events flowing up
 * are sent to the listener only when it is non-null: state goes to notifyInterfaceState, session
 * start to sendCommand and session stop to receiveCommand. Calls flowing down go straight to the
 * controller without a null check: isActive to transmit, prepare to sendData, activate to
 * receiveData, deactivate to sendAck and release to sendFrame. Radio settings and the readiness
 * query also go to the controller methods of the same name.
 */
package com.telmerex.mobile.sdk.transport;

import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;
import com.telmerex.mobile.sdk.types.InterfaceState;

public class ReaderFacade
{
	private Transport listener;
	private ReaderController controller;

	public ReaderFacade(Transport listener, ReaderController controller)
	{
		this.listener = listener;
		this.controller = controller;
	}
	
	public void notifyState(InterfaceSource tech, InterfaceState state)
	{
		if (listener != null)
			listener.notifyInterfaceState(tech, state);
	}
	
	public void notifySessionStarted(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		// A started session is reported to the listener through sendCommand, not through a method
		// named for sessions.
		if (listener != null)
			listener.sendCommand(sessionId, cardProtocol, tech);
	}

	public void notifySessionStopped(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		// A stopped session is reported through receiveCommand.
		if (listener != null)
			listener.receiveCommand(sessionId, cardProtocol, tech);
	}

	public boolean isActive(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		return controller.transmit(sessionId, cardProtocol, tech);
	}

	public boolean prepare(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		return controller.sendData(sessionId, cardProtocol, tech);
	}

	public boolean activate(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		return controller.receiveData(sessionId, cardProtocol, tech);
	}

	public boolean deactivate(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		return controller.sendAck(sessionId, cardProtocol, tech);
	}

	public boolean release(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		return controller.sendFrame(sessionId, cardProtocol, tech);
	}

	public void stop()
	{
		controller.stop();
	}
	
	public boolean setChannel(int rssi)
	{
		return controller.setChannel(rssi);
	}
	
	public int getChannel()
	{
		return controller.getChannel();
	}
	
	public boolean setPowerLevel(String powerLevel)
	{
		return controller.setPowerLevel(powerLevel);
	}
	
	public String getPowerLevel()
	{
		return controller.getPowerLevel();
	}
	
	public boolean setMode(String mode)
	{
		return controller.setMode(mode);
	}
	
	public String getMode()
	{
		return controller.getMode();
	}

	public boolean isTechnologyReady(InterfaceSource tech)
	{
		return controller.isTechnologyReady(tech);
	}
}
