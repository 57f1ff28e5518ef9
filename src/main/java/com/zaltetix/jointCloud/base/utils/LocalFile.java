/*
 * Keeps the app's session data in two places: static in-memory lists and a map for the vehicle,
 * driver and device trees, car details, parameter groups and Bluetooth devices, and key-value
 * pairs saved and read through SPUtils and SPUtilsEx with the application instance. The tree lists
 * are filled by the save or set methods, then searched by recursiveDeviceList and recursiveByID,
 * which follow FChild links. Car details are looked up by FGUID after saveCarDetailBeans has
 * filled them. Every member is static, so all callers share one copy of each list and of the map,
 * and the getters return those live lists rather than copies.
 */
package com.zaltetix.jointCloud.base.utils;

import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.SPUtils;

import com.clj.fastble.data.BleDevice;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.main.model.ParameterData;
import com.zaltetix.jointCloud.utlis.SPUtilsEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalFile {

    private static String TOKEN = "token";
    private static String ACCOUNT = "account";
    private static String PASSWORD = "password";
    private static String LAT = "lat";
    private static String LON = "lon";
    private static String BASE_URL="base_url";
    private static String SELECTCARID ="";
    private static String HISTORY = "history";
    private static String HISTORY_DEVICE = "history_device";
    private static String COMPANYHISTORY = "companyhistory";
    private static String LANGUAGE = "language";

    /**
     * These four lists are never reassigned. The save and set methods clear and refill them in
     * place, so a reference returned by a getter stays valid and reflects later saves.
     */
    private static List<CarNodeBean> deviceList = new ArrayList<>();
    private static List<CarNodeBean> vehicleTree = new ArrayList<>();
    private static List<CarNodeBean> driverTree = new ArrayList<>();
    private static List<CarDetailBean> CarDetailBeans = new ArrayList<>();
    /**
     * Bluetooth devices keyed by serial number. They are held only in memory, and clearData does
     * not touch them.
     */
    private static Map<String, BleDevice> bleDeviceMap = new HashMap<>();

    /**
     * Copies the caller's nodes into the shared list, so later changes to the caller's list do not
     * reach driverTree, but changes to the node objects themselves do.
     */
    public static void saveDriverTree(List<CarNodeBean> node ){
        driverTree.clear();
        driverTree.addAll(node);
    }

    public static List<CarNodeBean> getDriverTree(){
        return driverTree;
    }
    // 用于存储参数分类
    private static List<ParameterData> parameterDataList = new ArrayList<>();

    /**
     * Unlike the other save methods, this keeps the caller's list object itself, so later edits to
     * that list change what queryParameterData searches.
     */
    public static void saveParameterData(List<ParameterData> list) {
        parameterDataList = list;
    }

    /**
     * Scans in order and returns the first entry whose FAssetTypeID equals the id. It returns null
     * when none matches, or when nothing has been saved yet, because the list starts empty.
     */
    public static ParameterData queryParameterData(String assetTypeId) {
        for (ParameterData data : parameterDataList) {
            if (data.FAssetTypeID.equals(assetTypeId)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns null for a serial number that was never put.
     */
    public static BleDevice getBleDevice(String serialNumber) {
        return bleDeviceMap.get(serialNumber);
    }

    /**
     * Putting a device under a serial number already present replaces the earlier device.
     */
    public static void putBleDevice(String serialNumber, BleDevice bleDevice) {
        bleDeviceMap.put(serialNumber, bleDevice);
    }

    public static void saveToken(String token) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.TOKEN, token);
    }

    public static String getToken() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.TOKEN,"");
    }

    /**
     * Read and written through SPUtilsEx rather than SPUtils. It is false until setRememberCheck
     * stores true.
     */
    public static boolean getRememberCheck() {
        return SPUtilsEx.getInstance().getBoolean("RememberCheck", false);
    }

    public static void setRememberCheck(boolean check){
        SPUtilsEx.getInstance().put("RememberCheck", check);
    }

    public static void saveBaseUrl(String baseUrl) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.BASE_URL, baseUrl);
    }

    public static String getBaseUrl() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.BASE_URL,"");
    }

    public static void saveAccount(String account) {
        LogPlus.i(account + "");
        SPUtils.put(MyApplication.getInstance(), LocalFile.ACCOUNT, account);
    }

    public static String getAccont() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.ACCOUNT,"");
    }

    public static void savePassword(String password) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.PASSWORD, password);
    }

    public static String getPassword() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.PASSWORD,"");
    }

    public static void saveLat(String lat) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.LAT, lat);
    }

    public static String getLat() {
        // Defaults to "0" when nothing has been saved, so a caller that parses it as a number
        // still gets a value before any location is stored.
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.LAT,"0");
    }

    public static void saveLon(String lon) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.LON, lon);
    }

    public static String getLon() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.LON,"0");
    }


    public static void saveSelectcarid(String selectcarid) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.SELECTCARID,selectcarid);
    }


    public static String getSelectcarid() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.SELECTCARID,"");
    }


    public static void saveHistory(String selectcarid) {
        // A null argument is stored as "", so the history key always holds a string.
        if (selectcarid == null){
            selectcarid = "";
        }
        SPUtils.put(MyApplication.getInstance(), LocalFile.HISTORY,selectcarid);
    }


    public static String getHistory() {
        String strHistory = (String) SPUtils.get(MyApplication.getInstance(), LocalFile.HISTORY,"");
        // A null result from SPUtils also becomes "", so this method never returns null.
        if(strHistory != null ){
            if ("[null]".equals(strHistory)){
                // 存储的 "[null]" 按空记录处理
                strHistory = "";
            }
        }else {
            strHistory = "";
        }
        return strHistory;
    }

    public static void saveDeviceHistory(String history) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.HISTORY_DEVICE,history);
    }


    public static String getDeviceHistory() {
        String strHistory = (String) SPUtils.get(MyApplication.getInstance(), LocalFile.HISTORY_DEVICE,"");
        if ("[null]".equals(strHistory)){
            // 存储的 "[null]" 按空记录处理
            strHistory = "";
        }
        return strHistory;
    }


    /**
     * Empties the three node lists and overwrites both histories with "". Car details, parameter
     * data, Bluetooth devices, token, account and password are left as they are.
     */
    public static void clearData() {
        vehicleTree.clear();
        deviceList.clear();
        driverTree.clear();
        saveDeviceHistory("");
        saveHistory("");
    }

    // 获取的全部车辆,用于条件筛选
    public static List<CarNodeBean> getDeviceList() {
        return deviceList;
    }


    // 树结构数据
    public static List<CarNodeBean> getVehicleTree() {
        return vehicleTree;
    }

    public static void setVehicleTree(List<CarNodeBean> node) {
        vehicleTree.clear();
        vehicleTree.addAll(node);
    }

    // 这是是根据条件筛选出来的列表
    public static List<CarNodeBean> recursiveDeviceList(String cond) {
        List<CarNodeBean> carList = new ArrayList<>();
        // 遍历原始列表
        List<CarNodeBean> allList = getDeviceList();
        recursiveTraversal(allList,carList,cond);
        return carList;
    }

    /**
     * Only nodes with FNType 2 are tested, by checking whether getCarName contains cond. Every
     * other node is treated as a group, and only its FChild list is searched. For example, a group
     * holding cars "A12" and "B34" with cond "12" adds just "A12". Children of a type-2 node are
     * never visited, and matches are appended in depth-first order.
     */
    public static void recursiveTraversal(List<CarNodeBean> nodes,List<CarNodeBean> carList,String cond){
        if(nodes != null){
            for (CarNodeBean node : nodes) {
                if (node.FNType == 2){
                    if (node.FCar != null){
                        if(node.getCarName().contains(cond)){
                            carList.add(node);
                        }
                    }else {
                        if(node.getCarName().contains(cond)){
                            carList.add(node);
                        }
                    }
                }else {
                    // 递归子节点
                    if (node.FChild != null){
                        recursiveTraversal(node.FChild,carList,cond);
                    }
                }
            }
        }
    }

    /**
     * Tests FName at every depth, whatever the FNType. A matching node is added and its children
     * are skipped, while the children of a non-matching node are searched. For example, group
     * "Fleet" holding "Car7" adds only "Car7" for carID "Car", but adds "Fleet" and not "Car7" for
     * "Fl".
     */
    public static void recursiveByID(List<CarNodeBean> nodes,List<CarNodeBean> carList,String carID){
        if(nodes != null){
            for (CarNodeBean node : nodes) {
                if (node.FName.contains(carID)){
                    carList.add(node);
                }else {
                    // 递归子节点
                    if (node.FChild != null){
                        recursiveByID(node.FChild,carList,carID);
                    }
                }
            }
        }
    }

    // 保存车辆,每次保存都会替换原列表
    public static void saveDeviceList(List<CarNodeBean> carNodes) {
        deviceList.clear();
        deviceList.addAll(carNodes);
    }

    // 获取车的明细属性
    public static List<CarDetailBean> getCarDetailBeans() {
        return CarDetailBeans;
    }

    // 保存明细列表
    public static void saveCarDetailBeans(List<CarDetailBean> carDetailBeans){
        CarDetailBeans.clear();
        CarDetailBeans.addAll(carDetailBeans);
    }

    // 过滤出需要的列表
    public static List<CarDetailBean> getFilterCarDetails(List<String> guids){
        List<CarDetailBean> carDetailBeans = new ArrayList<>();
       for (String guid:guids){
            for (CarDetailBean carDetailBean:getCarDetailBeans()){
                if (carDetailBean.FGUID.equals(guid)){
                    carDetailBeans.add(carDetailBean);
                    break;
                }
            }
       }

        return carDetailBeans;
    }

    /**
     * Uses the same first-match-by-FGUID rule as getFilterCarDetails for a single guid, and
     * returns null when no detail has it.
     */
    public static CarDetailBean getCarDetailBean(String guid){

        for (CarDetailBean carDetailBean:getCarDetailBeans()){
            if (carDetailBean.FGUID.equals(guid)){
                return carDetailBean;
            }
        }
        return  null;
    }


    public static void saveCompanyHistory(String history) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.COMPANYHISTORY,history);
    }


    public static String getCompanyHistory() {
        return (String) SPUtils.get(MyApplication.getInstance(), LocalFile.COMPANYHISTORY,"");
    }


    public static void saveLanguage(String langugage) {
        SPUtils.put(MyApplication.getInstance(), LocalFile.LANGUAGE,langugage);
    }


    public static String getLanguage() {
       // Returns the language string resource from the app context. The value stored by
       // saveLanguage is not read here.
       return MyApplication.getAppContext().getString(R.string.language);
    }

    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";

    public static boolean isFirstEnterApp() {
        // Stays true until saveFirstEnterApp stores false. Nothing here sets it back to true.
        return (boolean) SPUtils.get(MyApplication.getInstance(), SP_IS_FIRST_ENTER_APP,true);
    }

    public static void saveFirstEnterApp() {
        SPUtils.put(MyApplication.getInstance(), SP_IS_FIRST_ENTER_APP,false);
    }




    private static final String AGREEMENT_PRIVACY = "AGREEMENT_PRIVACY";

    public static boolean isAgreementPrivacy() {
        // False until saveAgreementPrivacy stores true.
        return (boolean) SPUtils.get(MyApplication.getInstance(), AGREEMENT_PRIVACY,false);
    }

    public static void saveAgreementPrivacy(boolean isAgreement) {
        SPUtils.put(MyApplication.getInstance(), AGREEMENT_PRIVACY,isAgreement);
    }

    private static final String BIND_PRIVACY = "BIND_PRIVACY";

    public static boolean isHaveBindPower() {
        // Reads the BIND_PRIVACY key, which saveHaveBindPower writes. It defaults to false.
        return (boolean) SPUtils.get(MyApplication.getInstance(), BIND_PRIVACY,false);
    }

    public static void saveHaveBindPower(boolean isAgreement) {
        SPUtils.put(MyApplication.getInstance(), BIND_PRIVACY,isAgreement);
    }

    /**
     * A public mutable static shared by all callers. It is null until some caller assigns it.
     */
    public static String downloadName=null;
}
