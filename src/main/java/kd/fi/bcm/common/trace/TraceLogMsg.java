/*
 * Serializable record of one traced operation. It is kept in TraceLogCache between calls, and save
 * writes it as one row of the bcm_traceoplog log entity. The description and detail setters
 * truncate long text and throw on null.
 */
package kd.fi.bcm.common.trace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logorm.LogORM;

public class TraceLogMsg implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public static final String BCM_TRACEOPLOG = "bcm_traceoplog";
	private String username;
	private String opname;
	private String opdesc;
	private Date opdate;
	private String traceid;
	private long pid;
	private String detail;
	private long uniqueid;
	
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getOpname() {
		return opname;
	}
	public void setOpname(String opname) {
		this.opname = opname;
	}
	public String getOpdesc() {
		return opdesc;
	}
	public void setOpdesc(String opdesc) {
		// Null input throws NullPointerException. Longer text keeps its first 200 characters, so a
		// 250-character description keeps characters 0 to 199.
		if(opdesc.length() > 200){
			opdesc = opdesc.substring(0, 200);
		}
		this.opdesc = opdesc;
	}
	public Date getOpdate() {
		return opdate;
	}
	public void setOpdate(Date opdate) {
		this.opdate = opdate;
	}
	public String getTraceid() {
		return traceid;
	}
	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}
	public long getPid() {
		return pid;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		// Same rule as setOpdesc, with a limit of 500 characters.
		if(detail.length() > 500) {
			detail = detail.substring(0,500);
		}
		this.detail = detail;
	}




	public long getUniqueid() {
		return uniqueid;
	}
	public void setUniqueid(long uniqueid) {
		this.uniqueid = uniqueid;
	}
	/**
	 * Copies each field to a property of the same name on a new dynamic object. It then inserts
	 * that single object through a fresh LogORM, so each call writes exactly one row.
	 */
	public void save(){
		MainEntityType entityType=EntityMetadataCache.getDataEntityType(BCM_TRACEOPLOG);
		DynamicObject dynamicObject=new DynamicObject(entityType);
		dynamicObject.set("username", this.getUsername());
		dynamicObject.set("opname", this.getOpname());
		dynamicObject.set("opdesc", this.getOpdesc());
		dynamicObject.set("opdate", this.getOpdate());
		dynamicObject.set("traceid", this.getTraceid());
		dynamicObject.set("detail", this.getDetail());
		dynamicObject.set("pid", this.getPid());
		dynamicObject.set("uniqueid", this.getUniqueid());
		List<DynamicObject> objects = new ArrayList<DynamicObject>();
		objects.add(dynamicObject);
		LogORM logORM = LogORM.create();
		logORM.insert(objects);
	}
}
