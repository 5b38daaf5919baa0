/*
 * Serializable holder for the result of a file upload: a success flag, an id, a full path and a
 * message, set and read through plain accessors.
 */
package com.zallario.bean;

import java.io.Serializable;

/**
 * 
 * Bean类 返回上传文件信息
 * 
 */
public class UploadBean implements Serializable{

	private boolean isSuccess;
	private String Pid;
	private String FullPath;
	private String Message;

	/**
	 * Returns false until it is set, the default for a boolean field.
	 */
	public boolean getIsSuccess() {
		return isSuccess;
	}
	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getPid() {
		return Pid;
	}
	public void setPid(String pid) {
		Pid = pid;
	}
	public String getFullPath() {
		return FullPath;
	}
	public void setFullPath(String fullPath) {
		FullPath = fullPath;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}

	

}
