package kd.hr.hspm.mservice.api;

import kd.hr.hbp.business.service.message.IHRMsgTplService;

/**
 * description: DiscardInfo审批消息模板service
 *
 */
public interface IDiscardInfoApproval extends IHRMsgTplService {
}
