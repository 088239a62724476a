package com.elrevia.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class to hold some metadata properties of a wallet
 */
public class WalletMetadata implements Parcelable, Serializable {
	
	/**
	 * The object has three encodings: Java serialisation, the Parcel layout, and the byte format
	 * of serialise and deserialse.
	 */
	private static final long serialVersionUID = 1L;
	
	// serialising int levels
	private static final int SERIALISE_OBJECT_NULL = -1;
	private static final int SERIALISE_STRING_NULL = 0;
	private static final int SERIALISE_STRING_NOT_NULL = 1;
	private static final int SERIALISE_PARAM_TYPE_STRING = 0;
	private static final int SERIALISE_PARAM_TYPE_LONG = 1;
	private static final int SERIALISE_PARAM_TYPE_INTEGER = 2;
	private static final int SERIALISE_PARAM_TYPE_ARRAY = 3;
	
	// classes which may appear in the parcelled custom parameters
	private static final Set<String> PARCEL_PARAMETER_CLASSES = new HashSet<String>(Arrays.asList(
			"java.util.HashMap",
			"java.util.LinkedHashMap",
			"java.lang.String",
			"java.lang.Number",
			"java.lang.Long",
			"java.lang.Integer",
			"java.lang.Object"));
	
	/**
	 * Parcelable creator
	 */
	public static final Creator<WalletMetadata> CREATOR = new Creator<WalletMetadata>() {

		@Override
		public WalletMetadata[] newArray(int size) {
			return new WalletMetadata[size];
		}

		@Override
		public WalletMetadata createFromParcel(Parcel in) {
			return new WalletMetadata(in);
		}
	};
	
	/**
	 * The versions of data format
	 *
	 */
	private enum DataVersion {
		ONE(""), // single UTF chunks
		TWO("DATA_VERSION_2"); // 4-byte int length of UTF-8 encoded string followed by bytes
		
		private String tag = "";
		
		private DataVersion(String tag) {
			this.tag = tag;
		}
		
		public String getTag() {
			return this.tag;
		}
		
		/**
		 * Matching ignores case. A null or unknown tag falls back to ONE, and so does the empty
		 * tag of ONE itself, which is what lets untagged data be detected.
		 */
		public static DataVersion fromTag(String tag) {
			if (tag != null) {
				for (DataVersion v : DataVersion.values()) {
					if (tag.equalsIgnoreCase(v.tag)) {
						return v;
					}
				}
			}
			
			return ONE;
		}
	}
	
	private String name 				= "";
	private String companyname 			= "";
	private String icon 				= "";
	private String validfrom 			= "";
	private String validto 				= "";
	private String description 			= "";
	private String category 			= "";
	private List<String> images 		= new ArrayList<String>(); 
	private String remarks 				= "";
	private String creatorusername 		= "";
	private String creatortimestamp 	= "";
	private String modifierusername 	= "";
	private String modifiertimestamp 	= "";
	// custom parameters
	private Map<String, Object> customParameters = new HashMap<String, Object>();
	
	/**
	 * Constructor
	 */
	public WalletMetadata() { }
	
	/**
	 * Constructor from parcel
	 * @param in parcel
	 */
	private WalletMetadata(Parcel in) {
		// Fields are read in exactly the order writeToParcel writes them, with images after
		// category. This order differs from the serialise format.
		this.name = in.readString();
		this.companyname = in.readString();
		this.icon = in.readString();
		this.validfrom = in.readString();
		this.validto = in.readString();
		this.description = in.readString();
		this.category = in.readString();
		this.images = new ArrayList<String>();
		in.readStringList(images);
		this.remarks = in.readString();
		this.creatorusername = in.readString();
		this.creatortimestamp = in.readString();
		this.modifierusername = in.readString();
		this.modifiertimestamp = in.readString();
		// custom parameters
		int size = in.readInt();
		// The explicit length read here must match the writeInt in writeToParcel. The buffer is
		// sized from it before readByteArray fills it.
		byte[] objects = new byte[size];
		in.readByteArray(objects);
		ByteArrayInputStream bis = new ByteArrayInputStream(objects);
		try {
			ObjectInputStream out = new ObjectInputStream(bis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// Only the listed map, string and number classes may be resolved. Arrays are
					// unwrapped to their element class: "[[Ljava.lang.String;" is checked as
					// "java.lang.String". Primitive arrays such as "[I" are rejected.
					if (!isParcelParameterClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "unsupported custom parameter class");
					}
					return super.resolveClass(desc);
				}
			};
			// If reading fails, customParameters keeps the empty HashMap from its initializer.
			this.customParameters = (Map<String, Object>)out.readObject();
		} catch (IOException e) {
			// do nothing
		} catch (ClassNotFoundException e) {
			// do nothing
		}
	}
	
	/**
	 * Check whether a class name may appear in parcelled custom parameters
	 * @param name class name
	 * @return true if the class is a supported custom parameter class
	 */
	private static boolean isParcelParameterClass(String name) {
		String n = name;
		if (n.startsWith("[")) {
			while (n.startsWith("[")) {
				n = n.substring(1);
			}
			if (!(n.startsWith("L") && n.endsWith(";"))) {
				return false;
			}
			n = n.substring(1, n.length() - 1);
		} else if ("java.lang.Object".equals(n)) {
			return false;
		}
		return PARCEL_PARAMETER_CLASSES.contains(n);
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the companyname
	 */
	public String getCompanyName() {
		return companyname;
	}

	/**
	 * @param companyname the companyname to set
	 */
	public void setCompanyName(String companyname) {
		this.companyname = companyname;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return the valid from
	 */
	public String getValidFrom() {
		return validfrom;
	}

	/**
	 * @param validfrom the date the wallet is valid from
	 */
	public void setValidFrom(String validfrom) {
		this.validfrom = validfrom;
	}

	/**
	 * @return the valid to
	 */
	public String getValidTo() {
		return validto;
	}

	/**
	 * @param validto the date the wallet is valid to
	 */
	public void setValidTo(String validto) {
		this.validto = validto;
	}


	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}


	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the images
	 */
	public List<String> getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(List<String> images) {
		this.images = images;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * @return the creatorusername
	 */
	public String getCreatorUserName() {
		return creatorusername;
	}

	/**
	 * @param creatorusername the creatorusername to set
	 */
	public void setCreatorUserName(String creatorusername) {
		this.creatorusername = creatorusername;
	}

	/**
	 * @return the creatortimestamp
	 */
	public String getCreatorTimestamp() {
		return creatortimestamp;
	}

	/**
	 * @param creatortimestamp the creatortimestamp to set
	 */
	public void setCreatorTimestamp(String creatortimestamp) {
		this.creatortimestamp = creatortimestamp;
	}

	/**
	 * @return the modifierusername
	 */
	public String getModifierUserName() {
		return modifierusername;
	}

	/**
	 * @param modifierusername the modifierusername to set
	 */
	public void setModifierUserName(String modifierusername) {
		this.modifierusername = modifierusername;
	}

	/**
	 * @return the modifiertimestamp
	 */
	public String getModifierTimestamp() {
		return modifiertimestamp;
	}

	/**
	 * @param modifiertimestamp the modifiertimestamp to set
	 */
	public void setModifierTimestamp(String modifiertimestamp) {
		this.modifiertimestamp = modifiertimestamp;
	}

	/**
	 * @return the customParameters
	 */
	public Map<String, Object> getCustomParameters() {
		return customParameters;
	}

	/**
	 * @param customParameters customParameters to set
	 */
	public void setCustomParameters(Map<String, Object> customParameters) {
		this.customParameters = customParameters;
	}
	
	/**
	 * Set a field
	 * @param field field name
	 * @param value field value
	 */
	public void setField(String field, Object value) {
		try {
			
			Object setValue = null;
			
			if (value instanceof String) {
				String valueString = (String)value;
				
				// The literal text "null" is treated as a null value.
				if (valueString.equals("null") == false) {
					setValue = valueString;
				}
			} else if (value instanceof Long) {
				// A Long is stored as its decimal text, since every declared field except images
				// and customParameters is a String.
				String longString = value.toString();
				
				if (longString.equals("null") == false) {
					setValue = longString;
				}
			} else {
				setValue = value;
			}
			
			// For images, a single value is wrapped into a one-element list.
			if (setValue != null && field.equals("images")) {
				List<String> images = new ArrayList<String>();
				images.add((String)setValue);
				setValue = images;
			}
			
			// Unknown field names and type mismatches are swallowed, leaving the object unchanged.
			Field f = WalletMetadata.class.getDeclaredField(field);
		    f.setAccessible(true);
		    f.set(this, setValue);
		} catch (SecurityException e) {
			
		} catch (NoSuchFieldException e) {
			
		} catch (IllegalArgumentException e) {
			
		} catch (IllegalAccessException e) {
			
		}
	}
	
	/**
	 * Set a list field
	 * @param field field
	 * @param values values
	 */
	public void setListField(String field, List<Object> values) {
		try {
			// The list is assigned by reference with no check on its element types.
			Field f = WalletMetadata.class.getDeclaredField(field);
		    f.setAccessible(true);
		    f.set(this, values);
		} catch (SecurityException e) {
			
		} catch (NoSuchFieldException e) {
			
		} catch (IllegalArgumentException e) {
			
		} catch (IllegalAccessException e) {
			
		}
	}
	
	/**
	 * Merge Metadata parameters into this object
	 * 
	 * @param otherparams metadata to merge from
	 */
	public void mergeMetadata(WalletMetadata otherparams) {
		
		// merge if non empty
		// if null then remove from this
		if (otherparams.name == null) {
			// Each field follows the same rule. A null in otherparams clears this field, an empty
			// string keeps this value, and any other value overwrites it.
			this.name = null;
		} else if (otherparams.name.isEmpty() == false ) {
			this.name = otherparams.name;
		}
		
		if (otherparams.category == null) {
			this.category = null;
		} else if (otherparams.category.isEmpty() == false ) {
			this.category = otherparams.category;
		}
		
		if (otherparams.companyname == null) {
			this.companyname = null;
		} else if (otherparams.companyname.isEmpty() == false ) {
			this.companyname = otherparams.companyname;
		}
		
		if (otherparams.description == null) {
			this.description = null;
		} else if (otherparams.description.isEmpty() == false ) {
			this.description = otherparams.description;
		}
		
		if (otherparams.icon == null) {
			this.icon = null;
		} else if (otherparams.icon.isEmpty() == false ) {
			this.icon = otherparams.icon;
		}
		
		if (otherparams.remarks == null) {
			this.remarks = null;
		} else if (otherparams.remarks.isEmpty() == false ) {
			this.remarks = otherparams.remarks;
		}
		
		if (otherparams.validto == null) {
			this.validto = null;
		} else if (otherparams.validto.isEmpty() == false ) {
			this.validto = otherparams.validto;
		}
		
		if (otherparams.validfrom == null) {
			this.validfrom = null;
		} else if (otherparams.validfrom.isEmpty() == false ) {
			this.validfrom = otherparams.validfrom;
		}
		
		if (otherparams.creatortimestamp == null) {
			this.creatortimestamp = null;
		} else if (otherparams.creatortimestamp.isEmpty() == false ) {
			this.creatortimestamp = otherparams.creatortimestamp;
		}
		
		if (otherparams.creatorusername == null) {
			this.creatorusername = null;
		} else if (otherparams.creatorusername.isEmpty() == false ) {
			this.creatorusername = otherparams.creatorusername;
		}
		
		if (otherparams.modifiertimestamp == null) {
			this.modifiertimestamp = null;
		} else if (otherparams.modifiertimestamp.isEmpty() == false ) {
			this.modifiertimestamp = otherparams.modifiertimestamp;
		}
		
		if (otherparams.modifierusername == null) {
			this.modifierusername = null;
		} else if (otherparams.modifierusername.isEmpty() == false ) {
			this.modifierusername = otherparams.modifierusername;
		}
		
		// Both maps must be non-null. Keys from otherparams overwrite matching keys, and no
		// existing key is ever removed.
		mergeCustomParameters(otherparams.getCustomParameters());
		
		// merge images
		if (otherparams.images == null) {
			// Images follow the same rule, but a non-empty list is shared by reference rather than
			// copied.
			this.images = null;
		} else if (otherparams.images.isEmpty() == false ) {
			this.images = otherparams.images;
		}
	}
	
	/**
	 * merge custom parameters
	 * 
	 * @param otherParams parameters to merge in
	 */
	private void mergeCustomParameters(Map<String, Object> otherParams) {
		// merge custom parameters
		this.customParameters.putAll(otherParams);
	}

	/**
	 * Override toString() 
	 */
	@Override
	public String toString() {
		return "WalletMetadata [name=" + name + ", companyname=" + companyname + ", icon=" + icon + ", validfrom="
				+ validfrom + ", validto=" + validto + ", description=" + description + ", category=" + category
				+ ", images=" + images + ", remarks=" + remarks + ", creatorusername=" + creatorusername
				+ ", creatortimestamp=" + creatortimestamp + ", modifierusername=" + modifierusername
				+ ", modifiertimestamp=" + modifiertimestamp + ", customParameters=" + customParameters + "]";
	}

	/**
	 * Parcelable describe contents
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Implemented writeToParcel for parcelable
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(companyname);
		dest.writeString(icon);
		dest.writeString(validfrom);
		dest.writeString(validto);
		dest.writeString(description);
		dest.writeString(category);
		dest.writeStringList(images);
		dest.writeString(remarks);
		dest.writeString(creatorusername);
		dest.writeString(creatortimestamp);
		dest.writeString(modifierusername);
		dest.writeString(modifiertimestamp);
		// serialise object using write object
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(customParameters);
			byte[] objects = bos.toByteArray();
			// The length goes ahead of the array so the parcel constructor can allocate the buffer
			// before calling readByteArray.
			dest.writeInt(objects.length);
			dest.writeByteArray(objects);
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * Serialise WalletMetadata to byte array
	 * @return byte array
	 */
	public byte[] serialise() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bos);
		// The TWO tag is always written with DataOutputStream.writeUTF, so deserialse can probe
		// it. Field order from here on must match deserialse exactly: twelve strings, then images,
		// then custom parameters.
		try {

			// write the data version
			out.writeUTF(DataVersion.TWO.getTag());
			
			// allow individual fields to be null
			writeUTF(out, name);
			// Each field is written as an int marker (0 for null, 1 for present), then for a
			// present string a 4-byte byte count and its UTF-8 bytes.
			writeUTF(out, companyname);
			writeUTF(out, icon);
			writeUTF(out, validfrom);
			writeUTF(out, validto);
			writeUTF(out, description);
			writeUTF(out, category);
			writeUTF(out, remarks);
			writeUTF(out, creatorusername);
			writeUTF(out, creatortimestamp);
			writeUTF(out, modifierusername);
			writeUTF(out, modifiertimestamp);
			
			// write images
			if (images == null) {
				// -1 marks a null list. An empty list is written as a count of 0, so the two stay
				// distinct.
				out.writeInt(SERIALISE_OBJECT_NULL);
			} else {
				out.writeInt(images.size());
				for (String img : images) {
					writeUTF(out, img);
				}
			}
			
			if (customParameters == null) {
				out.writeInt(SERIALISE_OBJECT_NULL);
			} else {
				out.writeInt(customParameters.size());
				for (Map.Entry<String, Object> e : customParameters.entrySet()) {
					// paramter name
					writeUTF(out, e.getKey());
					// parameter value
					writeCustomObjectBytes(out, e.getValue());
				}
			}

		} catch (IOException e) {
			// On failure the bytes written so far are still returned.
			e.printStackTrace();
		} finally {
			// close output streams
			try {
				out.close();
			} catch(Exception e) {
				
			}
		}
		
		byte[] result = bos.toByteArray();
		
		// close output stream
		try {
			bos.close();
		} catch (IOException e) {
			
		}
		return result;
	}
	
	/**
	 * Utility function to serailise custom meta data parameters
	 * 
	 * @param out data output stream
	 * @param obj object being written
	 * @throws IOException
	 */
	private void writeCustomObjectBytes(DataOutputStream out, Object obj) throws IOException {
		// Only String, Long, Integer and Object[] (recursively) keep their value. Anything else,
		// including null, is written as the bare -1 tag with no payload.
		if (obj instanceof String) {
			out.writeInt(SERIALISE_PARAM_TYPE_STRING);
			writeUTF(out, (String)obj);
		} else if (obj instanceof Long) {
			out.writeInt(SERIALISE_PARAM_TYPE_LONG);
			out.writeLong((Long)obj);
		} else if (obj instanceof Integer) {
			out.writeInt(SERIALISE_PARAM_TYPE_INTEGER);
			out.writeInt((Integer)obj);
		} else if (obj instanceof Object[]) {
			out.writeInt(SERIALISE_PARAM_TYPE_ARRAY);
			Object[] values = (Object[])obj;
			out.writeInt(values.length);
			for (Object o : values) {
				writeCustomObjectBytes(out, o);
			}
		} else {
			out.writeInt(SERIALISE_OBJECT_NULL);
		}
	}
	
	/**
	 * Utility function to write UTF string to stream taking account that might be null
	 * 
	 * @param out data output stream
	 * @param s string to serialise
	 */
	private void writeUTF(DataOutputStream out, String s) throws IOException {
		if (s == null) {
			out.writeInt(SERIALISE_STRING_NULL);
		} else {
			out.writeInt(SERIALISE_STRING_NOT_NULL);
			// write the number of bytes which make up a UTF-8 string
			// because out writeUTF will fail for over 65535 bytes
			byte[] s_bytes = s.getBytes("UTF-8");
			// Version TWO writes a 4-byte length and raw UTF-8 bytes. DataOutputStream.writeUTF
			// only has a 2-byte length and fails above 65535 encoded bytes. Null strings carry
			// only the 0 marker and no length.
			int len = s_bytes.length;
			out.writeInt(len);
			out.write(s_bytes, 0, len);
		}
	}
	
	/**
	 * Factory method to create a WalletMetadata from a serialised byte array
	 * 
	 * @param bytes byte array
	 * @return WalletMetadata object
	 * @throws IOException 
	 */
	public static WalletMetadata deserialse(byte[] bytes) throws IOException { 
		
		WalletMetadata metadata = new WalletMetadata();
		
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		DataInputStream in = new DataInputStream(bis);
		DataVersion dtv;
		
		// The mark has to come before the tag is read so that reset can rewind.
		// ByteArrayInputStream supports mark and ignores the read limit.
		try {
			
			// mark the beginning of the stream
			in.mark(Integer.MAX_VALUE);
			
			// attempt to read the data version
			dtv = DataVersion.fromTag(in.readUTF());
			
			// if no tag then default to version 1
			if (dtv == DataVersion.ONE) {
				// A version-one stream has no tag, and its first field starts with the int 0 or 1,
				// whose first two bytes are 00 00. readUTF takes those as a length of 0 and
				// returns "", which fromTag maps to ONE. Rewinding here gives those bytes back to
				// the name field.
				in.reset();
			}
			
			// read individual fields, each of which may be null
			metadata.name = readUTF(in, dtv);
			metadata.companyname = readUTF(in, dtv);
			metadata.icon = readUTF(in, dtv);
			metadata.validfrom = readUTF(in, dtv);
			metadata.validto = readUTF(in, dtv);
			metadata.description = readUTF(in, dtv);
			metadata.category = readUTF(in, dtv);
			metadata.remarks = readUTF(in, dtv);
			metadata.creatorusername = readUTF(in, dtv);
			metadata.creatortimestamp = readUTF(in, dtv);
			metadata.modifierusername = readUTF(in, dtv);
			metadata.modifiertimestamp = readUTF(in, dtv);
			
			// read images
			int sz = in.readInt();
			// -1 means the list was null. Otherwise strings are appended to the empty list created
			// by the field initializer.
			if (sz == SERIALISE_OBJECT_NULL) {
				metadata.images = null;
			} else {
				for (int i = 0; i < sz; i++) {
					String img = readUTF(in, dtv);
					metadata.images.add(img);
				}
			}
			
			// read custom parameters size
			int nCustomParams = in.readInt();
			// The -1 marker restores a null map. Otherwise entries go into the initializer's empty
			// HashMap.
			if (nCustomParams == SERIALISE_OBJECT_NULL) {
				metadata.customParameters = null;
			} else {
				for (int i = 0; i < nCustomParams; i++) {
					String key = readUTF(in, dtv);
					Object value = readCustomParamObject(in, dtv);
					metadata.customParameters.put(key, value);
				}
			}
			
		} finally {
			
			// safely close the input streams
			try {
				in.close();
			} catch (IOException e) {
				
			}
			try {
				bis.close();
			} catch (IOException e) {
				
			}
		}
		
		return metadata;
	}
	
	/**
	 * Get the data version of the byte array. Returns ONE if no version found at the
	 * head
	 * @param bytes byte array
	 * @return DataVersion
	 * @throws IOException
	 */
	private static DataVersion getDataVersion(byte[] bytes) throws IOException {
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		DataInputStream in = new DataInputStream(bis);
		try {
			// attempt to read the data version
			return DataVersion.fromTag(in.readUTF());
		} finally {
			in.close();
			bis.close();
		}
	}
	
	/**
	 * Utility function to read a custom parameters object
	 * @param in data input stream
	 * @param dtv data version
	 * @return object
	 * @throws IOException 
	 */
	private static Object readCustomParamObject(DataInputStream in, DataVersion dtv) throws IOException {
		int type = in.readInt();
		
		Object ret = null;
		
		// An unknown type, including the -1 written for null or unsupported values, yields null
		// and reads no payload. A Double, for example, comes back as null.
		switch (type) {
			case SERIALISE_PARAM_TYPE_STRING:
				ret = readUTF(in, dtv);
			break;
			case SERIALISE_PARAM_TYPE_LONG:
				ret = in.readLong();
			break;
			case SERIALISE_PARAM_TYPE_INTEGER:
				ret = in.readInt();
			break;
			case SERIALISE_PARAM_TYPE_ARRAY:
				// read the array size
				int sz = in.readInt();
				// read n objects
				Object[] array = new Object[sz];
				// Arrays nest recursively, and each element carries its own type tag.
				for (int i = 0; i < sz; i++) {
					Object e = readCustomParamObject(in, dtv);
					array[i] = e;
				}
				ret = array;
			break;
			// default nothing
		}
		
		return ret;
	}
	
	/**
	 * Read a UTF string
	 * @param in data input stream
	 * @param dtv data version
	 * @return the string, or null
	 * @throws IOException
	 */
	private static String readUTF(DataInputStream in, DataVersion dtv) throws IOException {
		
		String value = null;
		
		// read null or non null string
		int isNull = in.readInt(); 
		
		// proceed based on value in isNull
		switch (isNull) {
			// Any marker other than 0 or 1 also leaves the value null, and nothing more is read
			// for this string.
			case SERIALISE_STRING_NULL:
				// do nothing value already set to null
			break;
			case SERIALISE_STRING_NOT_NULL:
				// read non null UTF string according to the encoding schema for this
				// version of data
				switch (dtv) {
					case ONE:
						value = in.readUTF();
					break;
					case TWO:
						// A zero length gives "" without reading any bytes, so an empty string
						// survives a round trip as distinct from null.
						int len = in.readInt();
						if (len == 0) {
							value = "";
						} else {
							byte[] s_bytes = new byte[len];
							in.read(s_bytes, 0, len);
							value = new String(s_bytes, "UTF-8");
						}
					break;
				}
			break;
		}
		
		return value;
	}
}
