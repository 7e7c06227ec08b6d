package kd.hr.hspm.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * @description 任职经历相关服务
 *
 */
public interface IHSPMErManFileService {

	/**
	 * 通过主键更新任职经历信息
	 *
	 * @param req
	 * @return
	 */
	Map<String, Object> update(List<Map<String, Object>> req);
}
