package kd.hr.hspm.mservice.api;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 *
 * 公司变更同步相关接口
 *
 */
public interface IHSPMCompanyChangeService {

	/***
	 * 同步公司变更
	 * @param ids        同步范围id集合
	 * @param companyId  公司id
	 * @param changeDate 变更日期
	 * @return 同步结果
	 */
	Map<String, Object> companyChangeSync(Set<Long> ids, Long companyId, Date changeDate);

}
