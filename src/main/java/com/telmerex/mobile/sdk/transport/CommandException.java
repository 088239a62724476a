package com.telmerex.mobile.sdk.transport;

/**
 * Carries the status, code and response bytes of a failed command; the response bytes are copied
 * when stored and when read.
 */
public class CommandException extends Exception
{
	private byte status;		//!< Response status code.
	private byte code;			//!< Response code of the failed command.
	private byte data[];		//!< Response data

	/**
	 * Creates a new CommandException from the given response code.
	 *
	 * @param code Response code.
	 */
	public CommandException(byte code)
	{
		super();
		
		status = -1;
		this.code = code;
		this.data = new byte[0];
	}
	
	/**
	 * Creates a new CommandException from the given response status, response
	 * code and response data.
	 *
	 * @param status Response status.
	 * @param code Response code.
	 * @param data Response data.
	 */
	public CommandException(byte status, byte code, byte data[])
	{
		super();
		
		this.status = status;
		this.code = code;
		this.data = data.clone();
	}

	public CommandException(byte code, Throwable e)
	{
		super(e);
		
		status = -1;
		this.code = code;
		this.data = new byte[0];
	}

	/**
	 * Returns the response status.
	 *
	 * @return Response status.
	 */
	public byte getStatus()
	{
		return status;
	}

	/**
	 * Returns the response code.
	 *
	 * @return Response code;
	 */
	public byte getCode()
	{
		return code;
	}

	/**
	 * Returns any additional data.
	 *
	 * @return Additional data.
	 */
	public byte[] getData()
	{
		return data.clone();
	}
}
