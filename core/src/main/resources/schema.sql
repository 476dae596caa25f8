-- Tables of bizwork-task (H2 in MySQL mode). Every start runs this file: it creates what is missing
-- and keeps the configuration rows of the flow types.

-- job: 1 and 4 dev, 2 qa, 3 op; active_time is set once onboarding ran
CREATE TABLE IF NOT EXISTS users (
  employee_id BIGINT PRIMARY KEY,
  user_name VARCHAR(64),
  chinese_name VARCHAR(64),
  email VARCHAR(128),
  phone VARCHAR(32),
  leader_id BIGINT,
  group_id INT,
  group_name VARCHAR(64),
  job INT,
  active_time DATETIME
);

CREATE TABLE IF NOT EXISTS group_info (
  group_id INT PRIMARY KEY,
  groupname VARCHAR(64),
  leader_id BIGINT,
  dept_intro VARCHAR(1024),
  group_intro VARCHAR(1024),
  special_info VARCHAR(1024),
  tech_standard VARCHAR(1024),
  software_env VARCHAR(1024)
);

-- status: 0 to do, 1 doing, 2 done
CREATE TABLE IF NOT EXISTS task (
  task_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  task_name VARCHAR(256),
  description VARCHAR(4096),
  charge_user BIGINT,
  create_user BIGINT,
  status TINYINT DEFAULT 0,
  start_time DATETIME,
  end_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  is_delete TINYINT DEFAULT 0,
  score_id INT DEFAULT 0,
  score_status INT DEFAULT 0
);

-- type: 0 an employee follows, 1 a group follows (employee_id is then the group id); status 1 is deleted
CREATE TABLE IF NOT EXISTS task_follow (
  task_id BIGINT,
  employee_id BIGINT,
  type INT DEFAULT 0,
  status TINYINT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS task_message (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  task_id BIGINT,
  employee_id BIGINT,
  content VARCHAR(4096),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS tag (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  name VARCHAR(64),
  color VARCHAR(32),
  status TINYINT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS task_tag (
  task_id BIGINT,
  tag_id BIGINT,
  status TINYINT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tag_order (
  employee_id BIGINT,
  tag_type INT,
  tag_order VARCHAR(1024),
  PRIMARY KEY (employee_id, tag_type)
);

-- update_time: when the current instance was created; status 1 is deleted
CREATE TABLE IF NOT EXISTS scheduled_task (
  id INT AUTO_INCREMENT PRIMARY KEY,
  task_id BIGINT,
  task VARCHAR(8192),
  create_user INT,
  period_frequency INT,
  period_specific INT,
  period_valid INT,
  update_time DATETIME,
  status TINYINT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS act_info (
  business_key VARCHAR(64) PRIMARY KEY,
  employee_id BIGINT,
  chinese_name VARCHAR(64),
  flow_name VARCHAR(256),
  flow_type_id INT,
  form_data VARCHAR(8192),
  message VARCHAR(1024),
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS flow_type (
  flow_type_id INT PRIMARY KEY,
  flow_type_name VARCHAR(64),
  parent_flow_id INT
);

-- business_key: the bizflow process definition key of the flow type
CREATE TABLE IF NOT EXISTS workflow_init_map (
  id INT PRIMARY KEY,
  flow_type_id INT,
  param_key VARCHAR(64),
  param_value VARCHAR(64),
  business_key VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS service_tree_info (
  service_name VARCHAR(128),
  service_status VARCHAR(32),
  dept VARCHAR(64),
  description VARCHAR(1024),
  is404 INT,
  dev_charger VARCHAR(64),
  dev_group VARCHAR(64),
  dev_leader VARCHAR(64),
  op_charger VARCHAR(64),
  op_group VARCHAR(64),
  op_leader VARCHAR(64),
  qa_charger VARCHAR(64),
  qa_group VARCHAR(64),
  qa_leader VARCHAR(64)
);

MERGE INTO flow_type KEY (flow_type_id) VALUES
  (100, 'svn', 0), (101, 'svn申请', 100), (102, 'svn权限申请', 100), (200, '入职', 0), (201, '新人入职', 200);

-- 101: the op leader's employee id; 102: the form's managers are the approvers; 201: the newcomer's name
MERGE INTO workflow_init_map KEY (id) VALUES
  (1, 101, 'opLeader', '204516', 'svnApply'),
  (2, 102, 'candidateUserIds', '102_2', 'svnPermission'),
  (3, 201, 'name', '201_name', 'entryProcess');
