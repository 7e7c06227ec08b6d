package kd.hr.hspm.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * description: 新版修订记录服务
 *
 */
public interface IReviseRecordService {

    /***
     * 新版修订记录服务【精简接口】,传入信息id集合即可获取有差异页签id和其差异字段集合，包含默认字段页签
     * @param billNum
     * @param idList
     * @return 修订记录数据集合
     */
    Map<String, Object> queryAndCompareReviseLog(String billNum, List<Long> idList);

    /***
     * 新版修订记录服务【出参可控接口】可传入需比较的字段
     * @param billNum
     * @param idList
     * @param needCompareFieldList
     * @return
     */
    Map<String, Object> queryAndCompareReviseLog(String billNum, List<Long> idList, List<String> needCompareFieldList);
}
