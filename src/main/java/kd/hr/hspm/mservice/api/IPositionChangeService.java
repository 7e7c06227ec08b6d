package kd.hr.hspm.mservice.api;

import kd.bos.dataentity.entity.DynamicObject;

/**
 *
 * 岗位变动同步相关接口
 *
 */
public interface IPositionChangeService {


	/**
	 *
	 * 岗位变动时同步用户信息
	 *
	 * @param paramObj
	 */
	void positionChangeSyncUser(DynamicObject paramObj);

}
