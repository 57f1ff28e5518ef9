/*
 * Holds one event detail row: identifiers, type and status codes, start and end times,
 * coordinates, speeds, mileage, duration, a JSON description, processing data and names. Most
 * getters return their field as stored. getFCnName and getFEnName append a bracketed sub-asset ID
 * built by getFSubAsset. The NoEmpty location getters fall back to
 * ErrorConstant.getDefaultAddress() when the location text is missing. startLocation and
 * endLocation have no F prefix and are public with setters, so they can be filled in separately
 * from the other fields.
 */
package com.zaltetix.jointCloud.car.model.event_report;

import android.text.TextUtils;

import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.model.inf.EventDetailItem;
import com.zaltetix.jointCloud.main.model.BaseCommonBean;

import java.io.Serializable;

/**
 * 事件详情列表信息
 */
public class EventDetailData extends BaseCommonBean implements EventDetailItem, Serializable {
	private String FGUID;

	private String FAssetGUID;

	private String FVehicleGUID;
	private String FSubAssetID;

	/**
	 * Raw integer codes, stored and returned without any checks or mapping in this class.
	 */
	private int FDataType;

	private int FCurrentStatus;

	private String FStartTime;

	private double FStartLongitude;

	private double FStartLatitude;

	private String FStartCell;

	private String FEndCell;
	/**
	 * Read raw by getStartLocation and getEndLocation, and with a default by the NoEmpty variants.
	 */
	public String startLocation;
	public String endLocation;
	private double FEndLongitude;

	private double FEndLatitude;

	private String FEndTime;

	private int FStartSpeed;

	private int FEndSpeed;

	private int FKeepSeconds;

	private int FStartMileage;

	private int FEndMileage;

	private int FKeepDistance;

	/**
	 * Kept as an unparsed string; nothing in this class reads its contents.
	 */
	private String FDescribeJSON;

	private int FProcessStatus;

	private String FProcessContext;

	private String FProcessTime;

	private int RowNo;

	private String FAgentName;

	private String FVehicleName;

	private String FAssetID;

	private String FMainDriverName;

	/**
	 * Being public, direct reads of FCnName or FEnName skip the sub-asset suffix that their
	 * getters add.
	 */
	public String FCnName;

	public String FEnName;

	public void setFGUID(String FGUID){
		this.FGUID = FGUID;
	}
	@Override
	public String getFGUID(){
		return this.FGUID;
	}
	public void setFAssetGUID(String FAssetGUID){
		this.FAssetGUID = FAssetGUID;
	}
	@Override
	public String getFAssetGUID(){
		return this.FAssetGUID;
	}
	public void setFVehicleGUID(String FVehicleGUID){
		this.FVehicleGUID = FVehicleGUID;
	}
	@Override
	public String getFVehicleGUID(){
		return this.FVehicleGUID;
	}
	public void setFSubAssetID(String FSubAssetID){
		this.FSubAssetID = FSubAssetID;
	}
	@Override
	public String getFSubAssetID(){
		return this.FSubAssetID;
	}
	public void setFDataType(int FDataType){
		this.FDataType = FDataType;
	}
	@Override
	public int getFDataType(){
		return this.FDataType;
	}
	public void setFCurrentStatus(int FCurrentStatus){
		this.FCurrentStatus = FCurrentStatus;
	}
	@Override
	public int getFCurrentStatus(){
		return this.FCurrentStatus;
	}
	public void setFStartTime(String FStartTime){
		this.FStartTime = FStartTime;
	}
	@Override
	public String getFStartTime(){
		return this.FStartTime;
	}
	/**
	 * The int overload widens to double, so setFStartLongitude(114) stores 114.0; the double
	 * overload stores the value unchanged.
	 */
	public void setFStartLongitude(int FStartLongitude){
		this.FStartLongitude = FStartLongitude;
	}
	public void setFStartLongitude(double FStartLongitude){
		this.FStartLongitude = FStartLongitude;
	}
	@Override
	public double getFStartLongitude(){
		return this.FStartLongitude;
	}
	/**
	 * Same int-to-double widening as the longitude setters.
	 */
	public void setFStartLatitude(int FStartLatitude){
		this.FStartLatitude = FStartLatitude;
	}
	public void setFStartLatitude(double FStartLatitude){
		this.FStartLatitude = FStartLatitude;
	}
	@Override
	public double getFStartLatitude(){
		return this.FStartLatitude;
	}
	public void setFStartCell(String FStartCell){
		this.FStartCell = FStartCell;
	}
	public String getFStartCell(){
		return this.FStartCell;
	}
	public void setFEndCell(String FEndCell){
		this.FEndCell = FEndCell;
	}
	public String getFEndCell(){
		return this.FEndCell;
	}
	/**
	 * The int overload widens to double, just as the start coordinate setters do.
	 */
	public void setFEndLongitude(int FEndLongitude){
		this.FEndLongitude = FEndLongitude;
	}
	public void setFEndLongitude(double FEndLongitude){
		this.FEndLongitude = FEndLongitude;
	}
	@Override
	public double getFEndLongitude(){
		return this.FEndLongitude;
	}
	/**
	 * Same widening as the other coordinate setters.
	 */
	public void setFEndLatitude(int FEndLatitude){
		this.FEndLatitude = FEndLatitude;
	}
	public void setFEndLatitude(double FEndLatitude){
		this.FEndLatitude = FEndLatitude;
	}
	@Override
	public double getFEndLatitude(){
		return this.FEndLatitude;
	}
	public void setFEndTime(String FEndTime){
		this.FEndTime = FEndTime;
	}
	@Override
	public String getFEndTime(){
		return this.FEndTime;
	}
	public void setFStartSpeed(int FStartSpeed){
		this.FStartSpeed = FStartSpeed;
	}
	public int getFStartSpeed(){
		return this.FStartSpeed;
	}
	public void setFEndSpeed(int FEndSpeed){
		this.FEndSpeed = FEndSpeed;
	}
	public int getFEndSpeed(){
		return this.FEndSpeed;
	}
	public void setFKeepSeconds(int FKeepSeconds){
		this.FKeepSeconds = FKeepSeconds;
	}
	@Override
	public int getFKeepSeconds(){
		return this.FKeepSeconds;
	}
	public void setFStartMileage(int FStartMileage){
		this.FStartMileage = FStartMileage;
	}
	public int getFStartMileage(){
		return this.FStartMileage;
	}
	public void setFEndMileage(int FEndMileage){
		this.FEndMileage = FEndMileage;
	}
	public int getFEndMileage(){
		return this.FEndMileage;
	}
	public void setFKeepDistance(int FKeepDistance){
		this.FKeepDistance = FKeepDistance;
	}
	public int getFKeepDistance(){
		return this.FKeepDistance;
	}
	public void setFDescribeJSON(String FDescribeJSON){
		this.FDescribeJSON = FDescribeJSON;
	}
	@Override
	public String getFDescribeJSON(){
		return this.FDescribeJSON;
	}
	public void setFProcessStatus(int FProcessStatus){
		this.FProcessStatus = FProcessStatus;
	}
	@Override
	public int getFProcessStatus(){
		return this.FProcessStatus;
	}
	public void setFProcessContext(String FProcessContext){
		this.FProcessContext = FProcessContext;
	}
	@Override
	public String getFProcessContext(){
		return this.FProcessContext;
	}
	public void setFProcessTime(String FProcessTime){
		this.FProcessTime = FProcessTime;
	}
	@Override
	public String getFProcessTime(){
		return this.FProcessTime;
	}
	public void setRowNo(int RowNo){
		this.RowNo = RowNo;
	}
	public int getRowNo(){
		return this.RowNo;
	}
	public void setFAgentName(String FAgentName){
		this.FAgentName = FAgentName;
	}
	public String getFAgentName(){
		return this.FAgentName;
	}
	public void setFVehicleName(String FVehicleName){
		this.FVehicleName = FVehicleName;
	}
	@Override
	public String getFVehicleName(){
		return this.FVehicleName;
	}
	public void setFAssetID(String FAssetID){
		this.FAssetID = FAssetID;
	}
	public String getFAssetID(){
		return this.FAssetID;
	}
	public void setFMainDriverName(String FMainDriverName){
		this.FMainDriverName = FMainDriverName;
	}
	public String getFMainDriverName(){
		return this.FMainDriverName;
	}
	public void setFCnName(String FCnName){
		this.FCnName = FCnName;
	}

	@Override
	public String getFCnName() {
		// With FCnName "X" and FSubAssetID "2" this gives "X[2]", and with an empty ID just "X". A
		// null FCnName becomes the text "null" through Java string concatenation.
		return this.FCnName+getFSubAsset();
	}

	public String getFSubAsset(){

		// TextUtils.isEmpty is true for both null and "", so either gives an empty suffix; "7"
		// gives "[7]".
		if(!TextUtils.isEmpty(FSubAssetID)){
			return "["+FSubAssetID+"]";
		}else {
			return "";
		}
	}
	public void setFEnName(String FEnName){
		this.FEnName = FEnName;
	}

@Override
public String getFEnName() {
	// Same suffix rule as getFCnName, applied to the English name.
	return this.FEnName+getFSubAsset();
}

	@Override
	public String getStartLocation() {
		// May return null or empty; use getStartLocationNoEmpty when text must be shown.
		return startLocation;
	}

	@Override
	public String getStartLocationNoEmpty() {

		// TextUtils.isEmpty already covers null, so null and "" both give the default address.
		// Whitespace-only text such as " " is returned as is.
		if(startLocation == null|| TextUtils.isEmpty(startLocation)){

			return ErrorConstant.getDefaultAddress();
		}
		else {
			return startLocation;
		}
	}

	public void setStartLocation(String startLocation) {
		this.startLocation = startLocation;
	}

	@Override
	public String getEndLocation() {
		return endLocation;
	}

	@Override
	public String getEndLocationNoEmpty() {
		// Same fallback rule as getStartLocationNoEmpty, applied to endLocation.
		if(endLocation == null|| TextUtils.isEmpty(endLocation)){

			return ErrorConstant.getDefaultAddress();
		}
		else {
			return endLocation;
		}
	}

	public void setEndLocation(String endLocation) {
		this.endLocation = endLocation;
	}
}
