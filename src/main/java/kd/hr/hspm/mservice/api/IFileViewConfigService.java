package kd.hr.hspm.mservice.api;

import java.util.Map;

/**
 * 查询档案卡视图模板
 *
 */
public interface IFileViewConfigService {
	
	/***
	 * 根据档案卡Id获取生效的视图模板
	 * @param param 
	 * @return Map<String,Object> 
	 * 键值对：
	 * id：视图模板id
	 * fileviewcardid:档案卡id
	 * starttime:模板生效日期
	 * 
	 */
	Map<String, Object> getFileViewByFileId(Map<String, Object> param);
	
	/***
	 * 根据档案卡视图模板Id获取生效的视图模板
	 * @param param 
	 * @return Map<String,Object> 
	 * 键值对：
	 * id：视图模板id
	 * fileviewcardid:档案卡id
	 * starttime:模板生效日期
	 * 
	 */
	Map<String, Object> getFileViewById(Map<String, Object> param);

}
