/*
 * Pairs a parameter name, either a known system name or a free custom name, with a ParamValue, and
 * converts it to and from JSON. fromJson checks a recognized system name against the value kind
 * that name expects, using isSystemParam and then isValid.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A project parameter: a system or custom parameter name together with its value.
 */
public class ProjectParam {
    /**
     * Null for custom parameters and for system names that JSON supplies but no constant matches.
     */
    private SystemParamName systemParam;
    private String customParamName;
    private ParamValue value;

    public SystemParamName getSystemParam() {
        return systemParam;
    }

    public void setSystemParam(SystemParamName systemParam) {
        this.systemParam = systemParam;
    }

    public String getCustomParamName() {
        return customParamName;
    }

    public void setCustomParamName(String customParamName) {
        this.customParamName = customParamName;
	}

	public ParamValue getValue() {
		return value;
	}

	public void setValue(ParamValue value) {
		this.value = value;
	}

	public static ProjectParam fromJson(JSONObject jsonData) throws JSONException {
		ProjectParam ret = new ProjectParam();
	    // A missing value becomes an empty ParamValue, so getValue is non-null after fromJson.
	    if (jsonData.has("value"))
	    {
             ret.setValue(ParamValue.fromJson(jsonData.getJSONObject("value")));
	    }
	    else
	    {
	    	ret.setValue(new ParamValue());
	    }

		if (jsonData.has("systemParamName")) {
			// An unrecognized systemParamName is ignored rather than rejected, leaving systemParam
			// null.
			if (ProjectParam.isSystemParam(jsonData.getString("systemParamName"))) {
				ret.setSystemParam(SystemParamName.valueOf(jsonData.getString("systemParamName")));
                // For example icon with only a stringValue fails, since icon needs base64, while
                // icon with an empty value passes because no single kind is set.
                if (!ret.isValid()) {
                    throw new JSONException("Invalid value type for system param " + ret.getSystemParam().name());
                }
			}
		}
		// A parameter may carry both a system and a custom name, and neither is required.
		if (jsonData.has("customParamName")) {
			ret.setCustomParamName(jsonData.getString("customParamName"));
		}
		return ret;
	}

	/**
	 * Writes the keys fromJson reads: the system or custom name and the value.
	 */
	public static JSONObject toJson(ProjectParam param) throws JSONException {
		JSONObject json = new JSONObject();
		// With no system name no systemParamName key is written, which fromJson reads back as a
		// parameter without a system name.
		if (param.getSystemParam() != null) {
			json.put("systemParamName", param.getSystemParam().name());
		}
		json.put("customParamName", param.getCustomParamName());
		if (param.getValue() != null) {
			json.put("value", ParamValue.toJson(param.getValue()));
		}
		return json;
	}

	/**
	 * Any exception from valueOf counts as not a system name, so no exception leaves this method.
	 */
	private static boolean isSystemParam(String param) {
		boolean ret = true;
		try {
			SystemParamName.valueOf(param);
		} catch (Exception ex) {
			ret = false;
		}
		return ret;
	}

	// The value type is only checked when exactly one value is set.
	private boolean isValid() throws JSONException {
		boolean ret = true;
		if (this.systemParam == null) {
			ret = false;
		} else if (this.value != null && this.value.hasExactlyOneValue()) {
            switch (this.systemParam) {
                case displayName:
                    if (this.value.getStringValue() == null) {
                        ret = false;
                    }
                    break;
                case icon:
                    if (this.value.getBase64BinaryValue() == null) {
                        ret = false;
                    }
                    break;
                case description:
                    if (this.value.getStringValue() == null) {
                        ret = false;
                    }
                    break;
                case vcp:
                    if (this.value.getLongValue() == null) {
                        ret = false;
                    }
                    break;
                case rfInterfaceBleEnabled:
                    if (this.value.getLongValue() == null) {
                        ret = false;
                    }
                    break;
                case rfInterfaceHceEnabled:
                    if (this.value.getLongValue() == null) {
                        ret = false;
                    }
                    break;
                // Not reached for the current constants, since all six system names are handled
                // above.
                default:
                    ret = false;
                    break;
            }
        }
		return ret;
	}
}
