/**
 * The reader command set: what a door reader asks the phone over Bluetooth LE or NFC card
 * emulation, one handler per command byte, run by {@code transport.CommandHandler}.
 *
 * <h2>Frames</h2>
 * A request is {@code LEN CMD TLV...}, a reply {@code LEN CMD STATUS TLV...}; LEN counts the bytes
 * after itself. A TLV is a one-byte tag, a one-byte length and the value; numbers are two bytes,
 * big-endian. Over BLE the reader writes the request to the write characteristic and reads the
 * reply from the read characteristic (in 22-byte pieces until a shorter one). Over NFC the reader
 * first selects the SDK's AID ({@code A0000003570007}, the 4-byte service id, the mode byte 01 for
 * a mobile app id or 00 for an LC project id, {@code 00000000}), then sends each request as the
 * data of the APDU {@code 80 10 00 00 Lc}; the reply comes back followed by {@code 90 00}.
 *
 * <h2>Status</h2>
 * 00 done; 01 parameter missing or wrong; 02 command not allowed in the slot's state; 03 file not
 * offered to readers (the app has not activated it); 04 file store error (the file cannot be
 * read or written); 05 unknown command; 06 refused (the file is not for this radio, the key type
 * is not set for the file, or the app does not accept the reader); F1 authentication failed. A
 * failed command puts the slot back to ready, except F1, which keeps the file selected. A frame
 * that is too short or whose LEN is wrong gets an empty reply.
 *
 * <h2>Tags</h2>
 * 01 reader id (number), 02 device id, 03 SDK version, 04 file id (16 bytes: LC project id, then
 * the 12-byte file id), 05 key type (01 RW, 02 RO, 03 WO), 06 challenge (16 bytes), 07 key
 * derivation info, 08 proof, 09 offset (number), 0A length (number), 0B data, 0C mode (00 plain LC
 * message, 01 LC message encrypted and MACed with the file keys, 02 service message: a password),
 * 0D more (present while more pieces of a message follow), 0E file type (number), 0F data size
 * (number), 10 hash of the K2E key, 11 precondition, 12 slot state, 13 key type in use.
 *
 * <h2>Commands</h2>
 * <ul>
 * <li>01 connect (any state; the slot starts afresh): in 01. Out 02, 03. The app hears
 * readerConnectEvent with the service id and the reader id.</li>
 * <li>02 select file (any state): in 04. The file must be offered, readable from the store and
 * meant for this radio (the file's interface flags: bit 0 BLE, bit 1 HCE). Then: file selected.</li>
 * <li>06 get challenge (file selected or challenged): in 05. Out 07 (the file's key derivation
 * info, from which the reader derives the file keys) and 06. Then: challenged.</li>
 * <li>03 authenticate (challenged): in 08 = SHA-256 of the challenge followed by the hash of the
 * key of the chosen type (the K2RW, K2RO or K2WO hash the file holds). A challenge is good for
 * one try. The app is asked to accept the reader for the file. Then: RW, RO or WO
 * authenticated.</li>
 * <li>04 read (RW or RO authenticated): in 09, 0A (16-byte pages, at most 240 bytes). Out 0B. The
 * app hears readerReadFileEvent.</li>
 * <li>07 write (RW or WO authenticated): in 09, 0B (whole pages). The app hears
 * readerWriteFileEvent.</li>
 * <li>08 subfile (as 04 with 0A, as 07 with 0B): in 04 (a subfile of the selected file), 09, 0A
 * or 0B. Out 0B when reading. The app hears readerReadSubFileEvent or readerWriteSubFileEvent.</li>
 * <li>0A file info (a file selected): out 0E, 0F, 10.</li>
 * <li>0B deselect (any state): the slot goes back to ready and the parsed files are dropped.</li>
 * <li>05 poll (any state): in 0C. Out 0B: the oldest message the app queued in that mode, empty
 * when there is none. Polling an LC message mode tells the app (readerLcMessagePollingEvent).</li>
 * <li>09 message (any state): in 0C, 0B, 0D while more pieces follow (up to 5120 bytes in all).
 * With the last piece the app gets the message: readerLcMessageEvent, or for mode 02
 * readerPasswordRequestEvent.</li>
 * <li>F0 version (a file selected): out 11, the selected file's precondition, which changes with
 * every write.</li>
 * <li>F1 status (any state): out 12 and 13.</li>
 * </ul>
 */
package com.telmerex.mobile.sdk.commands;
